/*
 * Connects ZhiShiJingJiangActivity to its layout. It looks up the anchor view and the tab
 * RecyclerView into the activity's fields, and routes clicks on the back, share and search icons
 * to onViewClicked. The three clickable views are kept in fields so unbind can detach their
 * listeners and clear every reference, after which this binding cannot be used again.
 */
package com.example.yuwentianxia.ui.activity.menu.zhishijingjiang;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ZhiShiJingJiangActivity_ViewBinding implements Unbinder {
  private ZhiShiJingJiangActivity target;

  private View view7f090195;

  private View view7f090203;

  private View view7f090200;

  @UiThread
  public ZhiShiJingJiangActivity_ViewBinding(ZhiShiJingJiangActivity target) {
    // With only the activity given, views are searched from its window's decor view, so the layout
    // must already be set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiShiJingJiangActivity_ViewBinding(final ZhiShiJingJiangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when an id is missing from the layout, naming
    // the field or method in the message.
    target.vAnchor = Utils.findRequiredView(source, R.id.v_anchor, "field 'vAnchor'");
    target.rclZsjjTab = Utils.findRequiredViewAsType(source, R.id.rcl_zsjj_tab, "field 'rclZsjjTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090195 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's reset has
    // run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view7f090203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiShiJingJiangActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAnchor = null;
    target.rclZsjjTab = null;

    view7f090195.setOnClickListener(null);
    view7f090195 = null;
    view7f090203.setOnClickListener(null);
    view7f090203 = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
  }
}
