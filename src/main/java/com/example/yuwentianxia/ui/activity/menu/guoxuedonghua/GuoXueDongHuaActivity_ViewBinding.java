/*
 * Binds the anchor view and the subject tab list of a GuoXueDongHuaActivity, and wires the back,
 * share and search buttons to its onViewClicked. The views are looked up by resource id under the
 * decor view, or under a given root. unbind later detaches the click listeners and drops every
 * reference it set.
 */
package com.example.yuwentianxia.ui.activity.menu.guoxuedonghua;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class GuoXueDongHuaActivity_ViewBinding implements Unbinder {
  private GuoXueDongHuaActivity target;

  private View view7f090195;

  private View view7f090203;

  private View view7f090200;

  @UiThread
  public GuoXueDongHuaActivity_ViewBinding(GuoXueDongHuaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuoXueDongHuaActivity_ViewBinding(final GuoXueDongHuaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View, so the only check here is that the view exists.
    target.vAnchor = Utils.findRequiredView(source, R.id.v_anchor, "field 'vAnchor'");
    target.rclGxdhTab = Utils.findRequiredViewAsType(source, R.id.rcl_gxdh_tab, "field 'rclGxdhTab'", RecyclerView.class);
    // Each clickable view is kept in its own field so that unbind can detach its listener. All
    // three route to onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090195 = view;
    // DebouncingOnClickListener ignores a second tap that comes before the first click has been
    // handled, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view7f090203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view7f090200 = view;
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
    GuoXueDongHuaActivity target = this.target;
    // unbind may run only once. target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAnchor = null;
    target.rclGxdhTab = null;

    // Listeners are removed before the fields are nulled, so the views no longer hold a reference
    // back to the activity.
    view7f090195.setOnClickListener(null);
    view7f090195 = null;
    view7f090203.setOnClickListener(null);
    view7f090203 = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
  }
}
