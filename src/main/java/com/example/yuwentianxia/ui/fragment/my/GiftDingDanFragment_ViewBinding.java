/*
 * Connects the TabLayout and ViewPager fields of GiftDingDanFragment to views in the inflated
 * layout, and clears them again on unbind. The constructor looks up each view by id and type and
 * fails if a view is missing or has another type. unbind nulls both fields and its own target, so
 * the bindings can be cleared only once.
 */
package com.example.yuwentianxia.ui.fragment.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;
import com.google.android.material.tabs.TabLayout;

public class GiftDingDanFragment_ViewBinding implements Unbinder {
  private GiftDingDanFragment target;

  @UiThread
  public GiftDingDanFragment_ViewBinding(GiftDingDanFragment target, View source) {
    this.target = target;

    target.GiftOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.Gift_Order_TabLayout, "field 'GiftOrderTabLayout'", TabLayout.class);
    target.GiftOrdeViewPager = Utils.findRequiredViewAsType(source, R.id.Gift_Orde_ViewPager, "field 'GiftOrdeViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDingDanFragment target = this.target;
    // The null check against the stored target makes a repeated unbind throw instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.GiftOrderTabLayout = null;
    target.GiftOrdeViewPager = null;
  }
}
