/*
 * Binds the activity's seven view fields to the views with matching ids and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so setContentView must
 * already have run. Each lookup fails with an error naming the field if the id is missing or the
 * view has a different type.
 */
package com.example.yuwentianxia.ui.activity.mine.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class SafetyChangePasswordActivity_ViewBinding implements Unbinder {
  private SafetyChangePasswordActivity target;

  @UiThread
  public SafetyChangePasswordActivity_ViewBinding(SafetyChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyChangePasswordActivity_ViewBinding(SafetyChangePasswordActivity target,
      View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.edtChangePhone = Utils.findRequiredViewAsType(source, R.id.edt_change_phone, "field 'edtChangePhone'", EditText.class);
    target.edtChangeInvitationCode = Utils.findRequiredViewAsType(source, R.id.edt_change_invitation_code, "field 'edtChangeInvitationCode'", EditText.class);
    target.tvGetInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_get_invitation_code, "field 'tvGetInvitationCode'", TextView.class);
    target.edtChangeNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_change_new_password, "field 'edtChangeNewPassword'", EditText.class);
    target.edtChangeNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_change_new_password_again, "field 'edtChangeNewPasswordAgain'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyChangePasswordActivity target = this.target;
    // unbind may run only once. The target is cleared before the fields, so a second call throws
    // instead of touching an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the released layout's views are no longer reachable through
    // the activity.
    target.back = null;
    target.edtChangePhone = null;
    target.edtChangeInvitationCode = null;
    target.tvGetInvitationCode = null;
    target.edtChangeNewPassword = null;
    target.edtChangeNewPasswordAgain = null;
    target.btnSubmit = null;
  }
}
