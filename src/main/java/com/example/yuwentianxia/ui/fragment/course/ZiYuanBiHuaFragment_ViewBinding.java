/*
 * Connects the RecyclerView and GridView fields of ZiYuanBiHuaFragment to the views with matching
 * ids in the inflated layout, and clears them again on unbind.
 */
package com.example.yuwentianxia.ui.fragment.course;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ZiYuanBiHuaFragment_ViewBinding implements Unbinder {
  private ZiYuanBiHuaFragment target;

  @UiThread
  public ZiYuanBiHuaFragment_ViewBinding(ZiYuanBiHuaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, so a
    // layout mismatch fails at bind time.
    target.rclZyrzLeftTab = Utils.findRequiredViewAsType(source, R.id.rcl_zyrz_left_tab, "field 'rclZyrzLeftTab'", RecyclerView.class);
    target.gvZyrzRightMenu = Utils.findRequiredViewAsType(source, R.id.gv_zyrz_right_menu, "field 'gvZyrzRightMenu'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiYuanBiHuaFragment target = this.target;
    // A second unbind call throws, so onDestroyView must release each binding only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclZyrzLeftTab = null;
    target.gvZyrzRightMenu = null;
  }
}
