/*
 * Connects a LoginTestAnswerDetailActivity's list and title fields and its click handling to its
 * inflated layout, and undoes this in unbind. The constructor fails if a required view is missing
 * or has the wrong type. It attaches click listeners to the back and skip views, each forwarding
 * to onViewClicked, and keeps references to them so unbind can detach those listeners. unbind may
 * run only once.
 */
package com.example.yuwentianxia.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class LoginTestAnswerDetailActivity_ViewBinding implements Unbinder {
  private LoginTestAnswerDetailActivity target;

  private View backView;

  private View myJumpView;

  @UiThread
  public LoginTestAnswerDetailActivity_ViewBinding(LoginTestAnswerDetailActivity target) {
    // The window's decor view is used as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginTestAnswerDetailActivity_ViewBinding(final LoginTestAnswerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.rcyTestAnswerDetail = Utils.findRequiredViewAsType(source, R.id.rcy_test_answer_detail, "field 'rcyTestAnswerDetail'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Back has no field on the activity; it is kept here only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_jump, "method 'onViewClicked'");
    myJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginTestAnswerDetailActivity target = this.target;
    // A second unbind fails here because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyTestAnswerDetail = null;
    target.title = null;

    // Removing the listeners stops these views from holding a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    myJumpView.setOnClickListener(null);
    myJumpView = null;
  }
}
