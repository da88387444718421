/*
 * Connects a LoginTestAnswerActivity's view fields and click handling to its inflated layout, and
 * undoes this in unbind. The constructor looks up four views by id and fails if any is missing or
 * has the wrong type. It attaches click listeners to the details link, back and skip views, and
 * each one forwards to onViewClicked. It keeps references to those three clickable views so unbind
 * can detach their listeners. unbind may run only once.
 */
package com.example.yuwentianxia.ui.activity.login;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class LoginTestAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private LoginTestAnswerActivity target;

  private View detaMoreMessageView;

  private View backView;

  private View myJumpView;

  @UiThread
  public LoginTestAnswerActivity_ViewBinding(LoginTestAnswerActivity target) {
    // The window's decor view is used as the root, so views anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginTestAnswerActivity_ViewBinding(final LoginTestAnswerActivity target, View source) {
    this.target = target;

    View view;
    target.tvDefen = Utils.findRequiredViewAsType(source, R.id.tv_defen, "field 'tvDefen'", TextView.class);
    target.tvZongfen = Utils.findRequiredViewAsType(source, R.id.tv_zongfen, "field 'tvZongfen'", TextView.class);
    // This view is both a field and a click target, so it is found as a plain View first and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_deta_more_message, "field 'tvDetaMoreMessage' and method 'onViewClicked'");
    target.tvDetaMoreMessage = Utils.castView(view, R.id.tv_deta_more_message, "field 'tvDetaMoreMessage'", TextView.class);
    detaMoreMessageView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gvRecommendedCourse = Utils.findRequiredViewAsType(source, R.id.gv_recommended_course, "field 'gvRecommendedCourse'", GridView.class);
    // Back and skip have no field on the activity; only the listener and the local reference are
    // kept.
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
    LoginTestAnswerActivity target = this.target;
    // Clearing the target first makes any later unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDefen = null;
    target.tvZongfen = null;
    target.tvDetaMoreMessage = null;
    target.gvRecommendedCourse = null;

    // Removing the listeners stops these views from holding a reference to the activity after
    // unbind.
    detaMoreMessageView.setOnClickListener(null);
    detaMoreMessageView = null;
    backView.setOnClickListener(null);
    backView = null;
    myJumpView.setOnClickListener(null);
    myJumpView = null;
  }
}
