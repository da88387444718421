/*
 * Binds FaTieDialogFragment's background view, share and submit labels and text box from the
 * inflated layout, and clears those four fields on unbind. vBg is found only by id as a plain
 * View, while the other three are also checked as TextView or EditText, so a wrong widget type
 * fails at bind time. A second unbind throws.
 */
package com.example.yuwentianxia.ui.fragment.menu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class FaTieDialogFragment_ViewBinding implements Unbinder {
  private FaTieDialogFragment target;

  @UiThread
  public FaTieDialogFragment_ViewBinding(FaTieDialogFragment target, View source) {
    this.target = target;

    target.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.tvStudyDetailShare = Utils.findRequiredViewAsType(source, R.id.tv_study_detail_share, "field 'tvStudyDetailShare'", TextView.class);
    target.tvStudyDetailCommit = Utils.findRequiredViewAsType(source, R.id.tv_study_detail_commit, "field 'tvStudyDetailCommit'", TextView.class);
    target.tvStudyDetailWrite = Utils.findRequiredViewAsType(source, R.id.tv_study_detail_write, "field 'tvStudyDetailWrite'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaTieDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBg = null;
    target.tvStudyDetailShare = null;
    target.tvStudyDetailCommit = null;
    target.tvStudyDetailWrite = null;
  }
}
