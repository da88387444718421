/*
 * Finds the six views that BanJiBeginChallengeActivity declares by id in a root view and assigns
 * them to its fields, checking each view's type. unbind() later sets those fields back to null,
 * and it can run only once per binding.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class BanJiBeginChallengeActivity_ViewBinding implements Unbinder {
  private BanJiBeginChallengeActivity target;

  @UiThread
  public BanJiBeginChallengeActivity_ViewBinding(BanJiBeginChallengeActivity target) {
    // With no root given, the activity window's decor view is searched, which covers its whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BanJiBeginChallengeActivity_ViewBinding(BanJiBeginChallengeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout mismatch fails here rather than later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.edtContext = Utils.findRequiredViewAsType(source, R.id.edt_context, "field 'edtContext'", EditText.class);
    target.ivPicBg = Utils.findRequiredViewAsType(source, R.id.iv_pic_bg, "field 'ivPicBg'", ImageView.class);
    target.ivClockInBg = Utils.findRequiredViewAsType(source, R.id.iv_clock_in_bg, "field 'ivClockInBg'", ImageView.class);
    target.ivClockInDelete = Utils.findRequiredViewAsType(source, R.id.iv_clock_in_delete, "field 'ivClockInDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanJiBeginChallengeActivity target = this.target;
    // A second unbind() throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvComment = null;
    target.edtContext = null;
    target.ivPicBg = null;
    target.ivClockInBg = null;
    target.ivClockInDelete = null;
  }
}
