/*
 * Connects KaiShiXieZuoActivity to its layout. It looks up the tab RecyclerView and sends clicks
 * on the back and share views to onViewClicked through debouncing listeners. The one-argument
 * constructor searches from the window's decor view. unbind undoes all of this and may run only
 * once per binding.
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

public class KaiShiXieZuoActivity_ViewBinding implements Unbinder {
  private KaiShiXieZuoActivity target;

  /**
   * Keeps the back view so unbind can remove its listener; the field below does the same for the
   * share view.
   */
  private View view7f090195;

  private View view7f090203;

  @UiThread
  public KaiShiXieZuoActivity_ViewBinding(KaiShiXieZuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaiShiXieZuoActivity_ViewBinding(final KaiShiXieZuoActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent from the layout, with the quoted description in the message.
    target.rclKsxzTab = Utils.findRequiredViewAsType(source, R.id.rcl_ksxz_tab, "field 'rclKsxzTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090195 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    KaiShiXieZuoActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclKsxzTab = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view7f090195.setOnClickListener(null);
    view7f090195 = null;
    view7f090203.setOnClickListener(null);
    view7f090203 = null;
  }
}
