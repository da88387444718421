/*
 * Connects RegisterActivity's fields to the views in its layout and routes clicks on five of them
 * to onViewClicked. The constructor looks up each view under the given root and casts it to the
 * field's type. It keeps each clickable view in its own field so that unbind can detach the
 * listener later. unbind clears the activity's view fields and those listeners, and it can run
 * only once per binding.
 */
package com.example.yuwentianxia.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.AgreementTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f090049;

  private View view7f0904c1;

  private View view7f090064;

  private View view7f0904e4;

  private View view7f090190;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the given text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090049 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, then
    // hands the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are only looked up and cast to their declared type.
    target.edtRegPhone = Utils.findRequiredViewAsType(source, R.id.edt_reg_phone, "field 'edtRegPhone'", EditText.class);
    target.edtRegInvitationCode = Utils.findRequiredViewAsType(source, R.id.edt_reg_invitation_code, "field 'edtRegInvitationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_invitation_code, "field 'tvGetInvitationCode' and method 'onViewClicked'");
    target.tvGetInvitationCode = Utils.castView(view, R.id.tv_get_invitation_code, "field 'tvGetInvitationCode'", TextView.class);
    view7f0904c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtRegPassword = Utils.findRequiredViewAsType(source, R.id.edt_reg_password, "field 'edtRegPassword'", EditText.class);
    target.edtRegPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_reg_password_again, "field 'edtRegPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view7f090064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_learning_center_telephone, "field 'tvLearningCenterTelephone' and method 'onViewClicked'");
    target.tvLearningCenterTelephone = Utils.castView(view, R.id.tv_learning_center_telephone, "field 'tvLearningCenterTelephone'", TextView.class);
    view7f0904e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'ivAgreement' and method 'onViewClicked'");
    target.ivAgreement = Utils.castView(view, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    view7f090190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", AgreementTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.edtRegPhone = null;
    target.edtRegInvitationCode = null;
    target.tvGetInvitationCode = null;
    target.edtRegPassword = null;
    target.edtRegPasswordAgain = null;
    target.btnSubmit = null;
    target.tvLearningCenterTelephone = null;
    target.ivAgreement = null;
    target.tvAgreement = null;

    // Listeners are removed from the saved views so they no longer call back into the activity.
    view7f090049.setOnClickListener(null);
    view7f090049 = null;
    view7f0904c1.setOnClickListener(null);
    view7f0904c1 = null;
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
    view7f0904e4.setOnClickListener(null);
    view7f0904e4 = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
  }
}
