/*
 * Binds a list view and a no-data text view of a LearningFootprintActivity from a root view.
 * Clicks on the back view go to the activity's onViewClicked through a debouncing listener. unbind
 * clears the two fields and detaches that listener, and it may succeed only once per binding.
 */
package com.example.yuwentianxia.ui.activity.self;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class LearningFootprintActivity_ViewBinding implements Unbinder {
  private LearningFootprintActivity target;

  private View backView;

  @UiThread
  public LearningFootprintActivity_ViewBinding(LearningFootprintActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningFootprintActivity_ViewBinding(final LearningFootprintActivity target, View source) {
    this.target = target;

    View view;
    target.lvLearningFootprint = Utils.findRequiredViewAsType(source, R.id.lv_learning_footprint, "field 'lvLearningFootprint'", ListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningFootprintActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLearningFootprint = null;
    target.tvNoData = null;

    // The listener is detached before the reference is dropped, so the back view stops holding the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
