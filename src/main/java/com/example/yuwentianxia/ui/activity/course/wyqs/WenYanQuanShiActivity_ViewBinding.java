/*
 * Connects WenYanQuanShiActivity to its layout through ButterKnife. The constructor finds the
 * strip, grid and empty-message views and assigns them to the activity's fields. It also gives the
 * back, share and search icons click listeners that all forward to onViewClicked. unbind reverses
 * this by nulling the fields and removing the listeners, and calling it twice throws.
 */
package com.example.yuwentianxia.ui.activity.course.wyqs;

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

public class WenYanQuanShiActivity_ViewBinding implements Unbinder {
  private WenYanQuanShiActivity target;

  private View ivBackView;

  private View ivShareView;

  private View ivSearchView;

  @UiThread
  public WenYanQuanShiActivity_ViewBinding(WenYanQuanShiActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenYanQuanShiActivity_ViewBinding(final WenYanQuanShiActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type fails here, naming the
    // field in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.guoxue_top, "field 'recyclerView'", RecyclerView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.guoxue_grid, "field 'gridView'", GridView.class);
    target.emptyContent = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'emptyContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled, so a double tap on back finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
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
    WenYanQuanShiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the null check above makes a second unbind throw
    // instead of clearing fields twice.
    this.target = null;

    target.recyclerView = null;
    target.gridView = null;
    target.emptyContent = null;

    // Removing the listeners drops their references to the activity, which the anonymous classes
    // captured in the constructor.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
