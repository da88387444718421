/*
 * Connects the forgot-password layout to a ForgetPassWordActivity. It fills eight of the
 * activity's view fields and sends clicks on four views to the activity's single onViewClicked
 * handler. The constructor does the lookups and keeps its own references to the four click
 * targets, and unbind later clears both the fields and the listeners. Binding needs the layout to
 * be in place already, because ButterKnife's required lookups throw when an id is missing under
 * the given root view.
 */
package com.example.yuwentianxia.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ForgetPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. Once it is null, the bindings count as released
   * and a second unbind throws.
   */
  private ForgetPassWordActivity target;

  /**
   * The activity has no field for this view, so this reference is the only way unbind can reach it
   * to detach the listener.
   */
  private View viewBack;

  private View viewBtnSubmit;

  private View viewLearningCenterTelephone;

  private View viewBtnNext;

  /**
   * This convenience form searches the window's decor view, so it covers the whole content
   * hierarchy of an activity that has already called setContentView.
   */
  @UiThread
  public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
    this.target = target;

    // One variable is reused for each click target in turn, and each view is copied into its own
    // field before the variable is reassigned.
    View view;
    target.edtForgetInvitationCode = Utils.findRequiredViewAsType(source, R.id.edt_forget_invitation_code, "field 'edtForgetInvitationCode'", EditText.class);
    target.edtForgetPassword = Utils.findRequiredViewAsType(source, R.id.edt_forget_password, "field 'edtForgetPassword'", EditText.class);
    target.edtForgetPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_forget_password_again, "field 'edtForgetPasswordAgain'", EditText.class);
    target.lastLinear = Utils.findRequiredViewAsType(source, R.id.last, "field 'lastLinear'", LinearLayout.class);
    target.nextLinear = Utils.findRequiredViewAsType(source, R.id.next, "field 'nextLinear'", RelativeLayout.class);
    target.forgetPictureCode = Utils.findRequiredViewAsType(source, R.id.forget_picture_code, "field 'forgetPictureCode'", EditText.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.forget_phone_picture, "field 'picture'", ImageView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.forget_phone, "field 'phoneEdit'", EditText.class);
    // All four click targets share onViewClicked, which has to tell them apart by the id of the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // The anonymous listener captures target. A quick burst of taps on debounced views reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_learning_center_telephone, "method 'onViewClicked'");
    viewLearningCenterTelephone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields, so a repeated call fails fast with
    // IllegalStateException instead of nulling views twice.
    ForgetPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtForgetInvitationCode = null;
    target.edtForgetPassword = null;
    target.edtForgetPasswordAgain = null;
    target.lastLinear = null;
    target.nextLinear = null;
    target.forgetPictureCode = null;
    target.picture = null;
    target.phoneEdit = null;

    // Each listener holds the activity through its captured target, so removing the listeners
    // keeps the views from reaching the activity after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewLearningCenterTelephone.setOnClickListener(null);
    viewLearningCenterTelephone = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
