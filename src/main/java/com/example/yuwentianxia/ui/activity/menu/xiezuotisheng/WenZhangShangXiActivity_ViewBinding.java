/*
 * Binds WenZhangShangXiActivity's grade tab list and wires its back and share buttons to
 * onViewClicked, doing at runtime what the @BindView and @OnClick annotations there declare.
 * unbind clears the tab list field and both listeners, and throws if the bindings were already
 * cleared.
 */
package com.example.yuwentianxia.ui.activity.menu.xiezuotisheng;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class WenZhangShangXiActivity_ViewBinding implements Unbinder {
  private WenZhangShangXiActivity target;

  private View ivBackView;

  private View ivShareView;

  @UiThread
  public WenZhangShangXiActivity_ViewBinding(WenZhangShangXiActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenZhangShangXiActivity_ViewBinding(final WenZhangShangXiActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rcl_wzsx_tab is missing, so the layout and this id must stay in step.
    target.rclWzsxTab = Utils.findRequiredViewAsType(source, R.id.rcl_wzsx_tab, "field 'rclWzsxTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before handing
    // the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share button is kept only for its listener and reaches the same onViewClicked as back.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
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
    WenZhangShangXiActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclWzsxTab = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
