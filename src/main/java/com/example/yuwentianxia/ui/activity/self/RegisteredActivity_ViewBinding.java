/*
 * Binds the address, real-name and grade views of a RegisteredActivity. Debounced click listeners
 * go on the back view, the address row, the grade row and the submit view. All four call the
 * activity's onViewClicked with the clicked view, and that method switches on the view's id. The
 * clickable views are kept in fields so unbind can detach their listeners; unbind may succeed only
 * once.
 */
package com.example.yuwentianxia.ui.activity.self;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class RegisteredActivity_ViewBinding implements Unbinder {
  private RegisteredActivity target;

  private View backView;

  private View addressView;

  private View gradeView;

  private View submitView;

  @UiThread
  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type, naming the
    // field in the message.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.edtRealName = Utils.findRequiredViewAsType(source, R.id.edt_real_name, "field 'edtRealName'", EditText.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    // The local view variable is reused for each clickable view; each one is also stored in its
    // own field for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, because the single handler tells the four views apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_grade, "method 'onViewClicked'");
    gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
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
    RegisteredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.tvAddress = null;
    target.edtRealName = null;
    target.tvGrade = null;

    // Each listener is removed before its reference is dropped, so none of the four views keeps a
    // path back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    gradeView.setOnClickListener(null);
    gradeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
