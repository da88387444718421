/*
 * Hooks the back icon of ClassFenXiangActivity to its onViewClicked method and removes that hook
 * on unbind. The constructor finds the required view, keeps it in view7f090211 and installs a
 * DebouncingOnClickListener, which drops a click that comes too soon after another. unbind clears
 * the listener and the reference, and throws if called twice.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ClassFenXiangActivity_ViewBinding implements Unbinder {
  private ClassFenXiangActivity target;

  private View view7f090211;

  @UiThread
  public ClassFenXiangActivity_ViewBinding(ClassFenXiangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassFenXiangActivity_ViewBinding(final ClassFenXiangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_wdbj_back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_wdbj_back, "method 'onViewClicked'");
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFenXiangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090211.setOnClickListener(null);
    view7f090211 = null;
  }
}
