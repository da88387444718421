/*
 * Binds ClassFragment's title anchor and tab RecyclerView from the inflated view, and clears both
 * in unbind, which throws if it is called twice.
 */
package com.example.yuwentianxia.ui.fragment.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ClassFragment_ViewBinding implements Unbinder {
  private ClassFragment target;

  @UiThread
  public ClassFragment_ViewBinding(ClassFragment target, View source) {
    this.target = target;

    // The anchor uses findRequiredView without a type check, because the field is a plain View.
    target.vTitleAnchor = Utils.findRequiredView(source, R.id.v_title_anchor, "field 'vTitleAnchor'");
    target.rclBjTab = Utils.findRequiredViewAsType(source, R.id.rcl_bj_tab, "field 'rclBjTab'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleAnchor = null;
    target.rclBjTab = null;
  }
}
