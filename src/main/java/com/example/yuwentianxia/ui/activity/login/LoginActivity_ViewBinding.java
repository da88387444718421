/*
 * Connects the login layout to a LoginActivity. It fills nine view fields and sends clicks on six
 * of them to the activity's onViewClicked. Each clickable view is found once, cast into its
 * activity field, kept in a private reference and given a debounced listener. unbind nulls the
 * activity fields first and then uses the private references to detach the listeners. The required
 * lookups throw when an id is missing, so the layout must already be set when binding runs.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. Once it is null, a second unbind throws
   * IllegalStateException.
   */
  private LoginActivity target;

  private View viewBack;

  private View viewLoginIn;

  private View viewLoginForgetpaw;

  private View viewLearningCenterTelephone;

  private View viewRemember;

  private View viewAgreement;

  /**
   * This convenience form searches the activity's decor view, so setContentView must already have
   * run.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id reports which binding
    // failed. castView then throws with the field name if the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The listener captures target and forwards to onViewClicked. A quick burst of taps on
    // debounced views arrives only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only fill fields and get no click listener.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_in, "field 'loginIn' and method 'onViewClicked'");
    target.loginIn = Utils.castView(view, R.id.login_in, "field 'loginIn'", TextView.class);
    viewLoginIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgetpaw, "field 'loginForgetpaw' and method 'onViewClicked'");
    target.loginForgetpaw = Utils.castView(view, R.id.login_forgetpaw, "field 'loginForgetpaw'", TextView.class);
    viewLoginForgetpaw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_learning_center_telephone, "field 'tvLearningCenterTelephone' and method 'onViewClicked'");
    target.tvLearningCenterTelephone = Utils.castView(view, R.id.tv_learning_center_telephone, "field 'tvLearningCenterTelephone'", TextView.class);
    viewLearningCenterTelephone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remember, "field 'tvRemember' and method 'onViewClicked'");
    target.tvRemember = Utils.castView(view, R.id.tv_remember, "field 'tvRemember'", TextView.class);
    viewRemember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'ivAgreement' and method 'onViewClicked'");
    target.ivAgreement = Utils.castView(view, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the field is bound here. The custom view's link click callback is attached by the
    // activity in initView.
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", AgreementTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // this.target is cleared first, so calling unbind twice fails at once instead of working on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.edtPhone = null;
    target.edtPassword = null;
    target.loginIn = null;
    target.loginForgetpaw = null;
    target.tvLearningCenterTelephone = null;
    target.tvRemember = null;
    target.ivAgreement = null;
    target.tvAgreement = null;

    // The activity's own fields are already null at this point, so these private references are
    // the only way left to detach listeners that still hold the activity through target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLoginIn.setOnClickListener(null);
    viewLoginIn = null;
    viewLoginForgetpaw.setOnClickListener(null);
    viewLoginForgetpaw = null;
    viewLearningCenterTelephone.setOnClickListener(null);
    viewLearningCenterTelephone = null;
    viewRemember.setOnClickListener(null);
    viewRemember = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
  }
}
