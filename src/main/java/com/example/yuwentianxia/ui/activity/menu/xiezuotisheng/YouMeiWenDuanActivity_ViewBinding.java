/*
 * Looks up the views of YouMeiWenDuanActivity under a root view, stores them in the activity's
 * fields and sends clicks on the select row, back button and share button to the activity's
 * onViewClicked(View). The same listener serves all three views, so the activity must tell them
 * apart by the View it is passed. unbind() reverses this: it clears the fields and listeners and
 * then refuses to run a second time. Both steps must run on the UI thread.
 */
package com.example.yuwentianxia.ui.activity.menu.xiezuotisheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class YouMeiWenDuanActivity_ViewBinding implements Unbinder {
  private YouMeiWenDuanActivity target;

  private View ivBackView;

  private View ivShareView;

  private View rlSelectView;

  @UiThread
  public YouMeiWenDuanActivity_ViewBinding(YouMeiWenDuanActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the content view
    // must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouMeiWenDuanActivity_ViewBinding(final YouMeiWenDuanActivity target, View source) {
    this.target = target;

    View view;
    target.tvKushiName = Utils.findRequiredViewAsType(source, R.id.tv_kushi_name, "field 'tvKushiName'", TextView.class);
    target.ivIsShow = Utils.findRequiredViewAsType(source, R.id.iv_isShow, "field 'ivIsShow'", ImageView.class);
    // rl_select is both a field and a click target, so it is fetched once as a plain View and then
    // cast. The description names both uses, and Utils reports it if the view is missing or is not
    // a LinearLayout.
    view = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onViewClicked'");
    target.rlSelect = Utils.castView(view, R.id.rl_select, "field 'rlSelect'", LinearLayout.class);
    rlSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rclYmwdTab = Utils.findRequiredViewAsType(source, R.id.rcl_ymwd_tab, "field 'rclYmwdTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    YouMeiWenDuanActivity target = this.target;
    // Nulling target first makes unbind single-use; any later call takes this branch and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKushiName = null;
    target.ivIsShow = null;
    target.rlSelect = null;
    target.rclYmwdTab = null;

    // Listeners are detached before the references are dropped, so the views can no longer call
    // back into the activity after unbind.
    rlSelectView.setOnClickListener(null);
    rlSelectView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
