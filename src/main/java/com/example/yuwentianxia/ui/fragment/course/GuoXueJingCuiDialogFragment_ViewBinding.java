/*
 * Looks up the grid with id gv_gxjc_select in the popup's content view and assigns it to
 * GuoXueJingCuiDialogFragment's field, which unbind later nulls.
 */
package com.example.yuwentianxia.ui.fragment.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.GridViewNoScroll;

public class GuoXueJingCuiDialogFragment_ViewBinding implements Unbinder {
  private GuoXueJingCuiDialogFragment target;

  @UiThread
  public GuoXueJingCuiDialogFragment_ViewBinding(GuoXueJingCuiDialogFragment target,
      View source) {
    this.target = target;

    target.gvGxjcSelect = Utils.findRequiredViewAsType(source, R.id.gv_gxjc_select, "field 'gvGxjcSelect'", GridViewNoScroll.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuoXueJingCuiDialogFragment target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvGxjcSelect = null;
  }
}
