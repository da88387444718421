/*
 * Connects LoginTestMainActivity to its layout. The constructor looks up the four view fields by
 * id and fails if any view is missing or of the wrong type. It then attaches debouncing click
 * listeners to back, tv_my_jump and iv_submit, and all three call onViewClicked. The three clicked
 * views are kept so that unbind can detach their listeners and clear the activity's fields; unbind
 * works once per binding.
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

public class LoginTestMainActivity_ViewBinding implements Unbinder {
  private LoginTestMainActivity target;

  private View viewBack;

  private View viewMyJump;

  private View viewSubmit;

  @UiThread
  public LoginTestMainActivity_ViewBinding(LoginTestMainActivity target) {
    // Lookups search the window's decor view, so the layout must already be set; onCreate calls
    // ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginTestMainActivity_ViewBinding(final LoginTestMainActivity target, View source) {
    this.target = target;

    View view;
    target.tvAnswerMessage = Utils.findRequiredViewAsType(source, R.id.tv_answer_message, "field 'tvAnswerMessage'", TextView.class);
    target.recycleMyTest = Utils.findRequiredViewAsType(source, R.id.recycle_my_test, "field 'recycleMyTest'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener drops a click that arrives right after another accepted click, so
    // a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_jump, "method 'onViewClicked'");
    viewMyJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    LoginTestMainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnswerMessage = null;
    target.recycleMyTest = null;
    target.tvNoData = null;
    target.title = null;

    // Removing the listeners drops their captured reference to the activity from views that may
    // outlive it.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMyJump.setOnClickListener(null);
    viewMyJump = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
