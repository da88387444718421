/*
 * ButterKnife binding for HanZiHistoryActivity. The constructor finds the grid and the back view,
 * stores the grid in the activity and wires the back view to onViewClicked. unbind reverses both
 * steps and can run only once.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class HanZiHistoryActivity_ViewBinding implements Unbinder {
  private HanZiHistoryActivity target;

  private View view7f090195;

  @UiThread
  public HanZiHistoryActivity_ViewBinding(HanZiHistoryActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content view
    // must already be set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HanZiHistoryActivity_ViewBinding(final HanZiHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type, and names the field in the message.
    target.gvHanziHistoryMenu = Utils.findRequiredViewAsType(source, R.id.gv_hanzi_history_menu, "field 'gvHanziHistoryMenu'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090195 = view;
    // The debouncing listener ignores a click that follows another too quickly, so one double tap
    // does not call finish twice.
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
    HanZiHistoryActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvHanziHistoryMenu = null;

    // Removing the listener leaves the back view with no reference to the activity.
    view7f090195.setOnClickListener(null);
    view7f090195 = null;
  }
}
