/*
 * Assigns SelfUnboxingLeaveFragment's context TextView and its tvCancel and tvSure Buttons from
 * the source view by id when constructed. unbind sets the same three fields back to null.
 */
package com.example.yuwentianxia.ui.fragment.self;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class SelfUnboxingLeaveFragment_ViewBinding implements Unbinder {
  private SelfUnboxingLeaveFragment target;

  @UiThread
  public SelfUnboxingLeaveFragment_ViewBinding(SelfUnboxingLeaveFragment target, View source) {
    this.target = target;

    // Throws if R.id.context is absent or its view is not a TextView, with "field 'context'" in
    // the message.
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", Button.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfUnboxingLeaveFragment target = this.target;
    // target is cleared first, so a repeated unbind fails with IllegalStateException instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.context = null;
    target.tvCancel = null;
    target.tvSure = null;
  }
}
