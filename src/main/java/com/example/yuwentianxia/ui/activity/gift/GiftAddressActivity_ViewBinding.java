/*
 * Connects GiftAddressActivity to its layout. The constructor looks up the RecyclerView and the
 * back and add buttons under the given root view, and sends both buttons' clicks to onViewClicked
 * through a debouncing listener. The one-argument constructor uses the window's decor view as the
 * root. unbind clears the field and the listeners, and it can run only once.
 */
package com.example.yuwentianxia.ui.activity.gift;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class GiftAddressActivity_ViewBinding implements Unbinder {
  private GiftAddressActivity target;

  /**
   * These two views are kept only so unbind can detach their click listeners.
   */
  private View viewBack;

  private View viewAddressAdd;

  @UiThread
  public GiftAddressActivity_ViewBinding(GiftAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftAddressActivity_ViewBinding(final GiftAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // RecyclerView, so a layout without rcy_Address fails here at bind time.
    target.rcyAddress = Utils.findRequiredViewAsType(source, R.id.rcy_Address, "field 'rcyAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_add, "method 'onViewClicked'");
    viewAddressAdd = view;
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
    GiftAddressActivity target = this.target;
    // A second call throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyAddress = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddressAdd.setOnClickListener(null);
    viewAddressAdd = null;
  }
}
