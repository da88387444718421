/*
 * Connects LoginTestSelectGradeActivity to its layout. It binds the tvTitleJump and grGrade fields
 * and puts debouncing click listeners on tv_title_jump and back, both routed to onViewClicked. The
 * two clicked views are kept so that unbind can detach their listeners and null the fields, which
 * is allowed once.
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

public class LoginTestSelectGradeActivity_ViewBinding implements Unbinder {
  private LoginTestSelectGradeActivity target;

  private View viewTitleJump;

  private View viewBack;

  @UiThread
  public LoginTestSelectGradeActivity_ViewBinding(LoginTestSelectGradeActivity target) {
    // Lookups search the window's decor view, so setContentView must already have run, as it does
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginTestSelectGradeActivity_ViewBinding(final LoginTestSelectGradeActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_title_jump is both a field and a click target, so it is found once, then cast to TextView
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_title_jump, "field 'tvTitleJump' and method 'onViewClicked'");
    target.tvTitleJump = Utils.castView(view, R.id.tv_title_jump, "field 'tvTitleJump'", TextView.class);
    viewTitleJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.grGrade = Utils.findRequiredViewAsType(source, R.id.gr_grade, "field 'grGrade'", GridView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    LoginTestSelectGradeActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleJump = null;
    target.grGrade = null;

    // Removing the listeners drops their captured reference to the activity.
    viewTitleJump.setOnClickListener(null);
    viewTitleJump = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
