/*
 * Connects GuoXueJingCuiListActivity's bound fields and click handler to views in its layout, and
 * undoes the connection in unbind. The constructor assigns three views to the activity's fields,
 * then attaches listeners to back, share and search that all call onViewClick. Those three click
 * views are kept so unbind can remove their listeners and drop every reference.
 */
package com.example.yuwentianxia.ui.activity.course.gxjc;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class GuoXueJingCuiListActivity_ViewBinding implements Unbinder {
  private GuoXueJingCuiListActivity target;

  private View backView;

  private View shareView;

  private View searchView;

  @UiThread
  public GuoXueJingCuiListActivity_ViewBinding(GuoXueJingCuiListActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView, as onCreate
    // does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuoXueJingCuiListActivity_ViewBinding(final GuoXueJingCuiListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted string
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.guoxue_top, "field 'recyclerView'", RecyclerView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.guoxue_grid, "field 'gridView'", GridView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'emptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back calls finish
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuoXueJingCuiListActivity target = this.target;
    // A second unbind throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields gets a NullPointerException.
    target.recyclerView = null;
    target.gridView = null;
    target.emptyText = null;

    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
