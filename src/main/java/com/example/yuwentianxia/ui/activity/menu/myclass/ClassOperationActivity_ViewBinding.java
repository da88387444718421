/*
 * Connects a ClassOperationActivity to its views. The two-argument constructor looks up the two
 * radio buttons, the radio group and the view pager under the given root and stores them in the
 * activity's fields. It then attaches a debounced click listener to the back image, which calls
 * onViewClicked. unbind reverses this exactly once. The one-argument constructor uses the window's
 * decor view as the root, so setContentView must already have run.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ClassOperationActivity_ViewBinding implements Unbinder {
  private ClassOperationActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back image.
   */
  private View view2131296792;

  @UiThread
  public ClassOperationActivity_ViewBinding(ClassOperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassOperationActivity_ViewBinding(final ClassOperationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent from the layout or its view is of
    // another type.
    target.radioButtonLeft = Utils.findRequiredViewAsType(source, R.id.radioButton_left, "field 'radioButtonLeft'", RadioButton.class);
    target.radioButtonRight = Utils.findRequiredViewAsType(source, R.id.radioButton_right, "field 'radioButtonRight'", RadioButton.class);
    target.RadioGroup = Utils.findRequiredViewAsType(source, R.id.RadioGroup, "field 'RadioGroup'", RadioGroup.class);
    target.vpOperation = Utils.findRequiredViewAsType(source, R.id.vp_operation, "field 'vpOperation'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_zy_back, "method 'onViewClicked'");
    view2131296792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOperationActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws
    // IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButtonLeft = null;
    target.radioButtonRight = null;
    target.RadioGroup = null;
    target.vpOperation = null;

    view2131296792.setOnClickListener(null);
    view2131296792 = null;
  }
}
