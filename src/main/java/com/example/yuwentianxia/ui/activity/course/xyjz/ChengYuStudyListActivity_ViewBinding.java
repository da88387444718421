/*
 * Binds click handling for ChengYuStudyListActivity. The back and search views are found by id
 * under the window's decor view (or another given root), and both call onViewClicked, which
 * switches on the view id. No activity fields are set; the views are kept only so unbind can
 * remove their listeners, and unbind works once.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ChengYuStudyListActivity_ViewBinding implements Unbinder {
  private ChengYuStudyListActivity target;

  private View backView;

  private View searchView;

  @UiThread
  public ChengYuStudyListActivity_ViewBinding(ChengYuStudyListActivity target) {
    // The search starts at the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChengYuStudyListActivity_ViewBinding(final ChengYuStudyListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, naming the method that needs it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    searchView = view;
    // Debounced, so rapid taps on search open the search screen once.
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
    ChengYuStudyListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
