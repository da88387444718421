/*
 * Looks up each view of the recording dialog by id in the inflated layout, checks its type and
 * stores it in the matching field of the fragment. unbind later clears those fields.
 * ButterKnife.bind in the dialog's onCreateView creates this binder, so the fields are set before
 * onViewCreated wires the clicks.
 */
package com.example.yuwentianxia.ui.fragment.dayi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class CYDKRecordDialogFragment_ViewBinding implements Unbinder {
  private CYDKRecordDialogFragment target;

  /**
   * Each lookup throws if the id is absent or the view has the wrong type, naming the field in the
   * message. vDivider is kept as a plain View and needs no type check.
   */
  @UiThread
  public CYDKRecordDialogFragment_ViewBinding(CYDKRecordDialogFragment target, View source) {
    this.target = target;

    target.tvCydkKaishiluyin = Utils.findRequiredViewAsType(source, R.id.tv_cydk_kaishiluyin, "field 'tvCydkKaishiluyin'", TextView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    target.llCydkRecordTime = Utils.findRequiredViewAsType(source, R.id.ll_cydk_record_time, "field 'llCydkRecordTime'", LinearLayout.class);
    target.ivCydkRecordPlay = Utils.findRequiredViewAsType(source, R.id.iv_cydk_record_play, "field 'ivCydkRecordPlay'", ImageView.class);
    target.llBtns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'llBtns'", LinearLayout.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.tvCydkRecordCancle = Utils.findRequiredViewAsType(source, R.id.tv_cydk_record_cancle, "field 'tvCydkRecordCancle'", TextView.class);
    target.tvCydkRecordTrue = Utils.findRequiredViewAsType(source, R.id.tv_cydk_record_true, "field 'tvCydkRecordTrue'", TextView.class);
  }

  /**
   * Clears the target's view fields and forgets the target; a second call throws because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CYDKRecordDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCydkKaishiluyin = null;
    target.tvRecordTime = null;
    target.llCydkRecordTime = null;
    target.ivCydkRecordPlay = null;
    target.llBtns = null;
    target.vDivider = null;
    target.tvCydkRecordCancle = null;
    target.tvCydkRecordTrue = null;
  }
}
