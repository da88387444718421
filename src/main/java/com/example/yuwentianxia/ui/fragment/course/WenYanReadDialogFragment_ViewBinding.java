/*
 * Assigns WenYanReadDialogFragment's two grid fields from the popup's content view by id, and
 * nulls both on unbind.
 */
package com.example.yuwentianxia.ui.fragment.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.GridViewNoScroll;

public class WenYanReadDialogFragment_ViewBinding implements Unbinder {
  private WenYanReadDialogFragment target;

  @UiThread
  public WenYanReadDialogFragment_ViewBinding(WenYanReadDialogFragment target, View source) {
    this.target = target;

    target.gvGxjcSelect = Utils.findRequiredViewAsType(source, R.id.gv_gxjc_select, "field 'gvGxjcSelect'", GridViewNoScroll.class);
    // Both ids are required; a layout lacking third makes this constructor throw before the
    // popup's initView can run.
    target.third = Utils.findRequiredViewAsType(source, R.id.third, "field 'third'", GridViewNoScroll.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WenYanReadDialogFragment target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvGxjcSelect = null;
    target.third = null;
  }
}
