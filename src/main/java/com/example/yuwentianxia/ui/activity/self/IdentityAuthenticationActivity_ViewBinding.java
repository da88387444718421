/*
 * Wires IdentityAuthenticationActivity's number field and three click targets to its layout. The
 * edit box is found by id with a type check. The back, submit and telephone views each get a
 * debouncing listener that passes the tapped view to onViewClicked, which switches on its id. The
 * three views are kept in fields so unbind can remove their listeners before dropping the
 * references.
 */
package com.example.yuwentianxia.ui.activity.self;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class IdentityAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark the bindings as cleared.
   */
  private IdentityAuthenticationActivity target;

  private View viewBack;

  private View viewSubmit;

  private View viewLearningCenterTelephone;

  @UiThread
  public IdentityAuthenticationActivity_ViewBinding(IdentityAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityAuthenticationActivity_ViewBinding(final IdentityAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    target.edtIdentity = Utils.findRequiredViewAsType(source, R.id.edt_identity, "field 'edtIdentity'", EditText.class);
    // findRequiredView fails if the id is not in the layout, and the quoted method name appears in
    // that error.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener collapses taps that arrive in quick succession into one, so a fast
    // double tap on submit triggers a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that onViewClicked can tell the three sources apart by
        // id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_learning_center_telephone, "method 'onViewClicked'");
    viewLearningCenterTelephone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityAuthenticationActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtIdentity = null;

    // Removing the listeners drops their hold on the activity before the view fields are cleared.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewLearningCenterTelephone.setOnClickListener(null);
    viewLearningCenterTelephone = null;
  }
}
