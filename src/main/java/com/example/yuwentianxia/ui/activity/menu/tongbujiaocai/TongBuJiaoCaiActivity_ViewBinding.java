/*
 * Connects TongBuJiaoCaiActivity's fields and click handler to its layout. The constructor looks
 * up v_anchor and rcl_gxdh_tab into vAnchor and rclTbjcTab, and attaches a debouncing listener to
 * each of iv_back, iv_share and iv_search that forwards to onViewClicked. The three view fields
 * keep those buttons so unbind can detach their listeners. unbind clears everything and may run
 * only once.
 */
package com.example.yuwentianxia.ui.activity.menu.tongbujiaocai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class TongBuJiaoCaiActivity_ViewBinding implements Unbinder {
  private TongBuJiaoCaiActivity target;

  private View view2131296661;

  private View view2131296771;

  private View view2131296768;

  @UiThread
  public TongBuJiaoCaiActivity_ViewBinding(TongBuJiaoCaiActivity target) {
    // Searches the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TongBuJiaoCaiActivity_ViewBinding(final TongBuJiaoCaiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, naming the field or method in the
    // message.
    target.vAnchor = Utils.findRequiredView(source, R.id.v_anchor, "field 'vAnchor'");
    target.rclTbjcTab = Utils.findRequiredViewAsType(source, R.id.rcl_gxdh_tab, "field 'rclTbjcTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296661 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one it has just handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view2131296768 = view;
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
    TongBuJiaoCaiActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAnchor = null;
    target.rclTbjcTab = null;

    // Removing the listeners drops their reference to target, so the buttons no longer hold onto
    // the activity.
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
  }
}
