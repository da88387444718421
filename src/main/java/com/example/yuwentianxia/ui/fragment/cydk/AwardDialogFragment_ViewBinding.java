/*
 * Binds AwardDialogFragment's four annotated fields to views found by id in the inflated layout.
 * unbind clears those fields and drops the target reference.
 */
package com.example.yuwentianxia.ui.fragment.cydk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class AwardDialogFragment_ViewBinding implements Unbinder {
  private AwardDialogFragment target;

  @UiThread
  public AwardDialogFragment_ViewBinding(AwardDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that message.
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.btnTrue = Utils.findRequiredViewAsType(source, R.id.btn_true, "field 'btnTrue'", TextView.class);
    target.ivAwardDelete = Utils.findRequiredViewAsType(source, R.id.iv_award_delete, "field 'ivAwardDelete'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardDialogFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.context = null;
    target.btnTrue = null;
    target.ivAwardDelete = null;
    target.imageView = null;
  }
}
