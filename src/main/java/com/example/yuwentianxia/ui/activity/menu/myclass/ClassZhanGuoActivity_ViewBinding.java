/*
 * Connects three clickable views of a ClassZhanGuoActivity to its onViewClicked(View) handler, and
 * later disconnects them. The constructor looks up the back icon and the two row layouts by id and
 * keeps each in a field. It gives each view a debouncing listener that passes the clicked view on,
 * so the activity has to tell the three apart by view id. unbind may run only once after
 * construction; it clears the listeners so the views no longer reach the activity.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ClassZhanGuoActivity_ViewBinding implements Unbinder {
  private ClassZhanGuoActivity target;

  private View viewWdbjBack;

  private View viewZhanguo;

  private View viewRank;

  @UiThread
  public ClassZhanGuoActivity_ViewBinding(ClassZhanGuoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassZhanGuoActivity_ViewBinding(final ClassZhanGuoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_wdbj_back, "method 'onViewClicked'");
    viewWdbjBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhanguo, "method 'onViewClicked'");
    viewZhanguo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rank, "method 'onViewClicked'");
    viewRank = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewWdbjBack.setOnClickListener(null);
    viewWdbjBack = null;
    viewZhanguo.setOnClickListener(null);
    viewZhanguo = null;
    viewRank.setOnClickListener(null);
    viewRank = null;
  }
}
