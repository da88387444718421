/*
 * Connects the back icon of the document-management screen to its onViewClicked method, and
 * removes that link on unbind. The one-argument constructor looks the view up in the window's
 * decor view. The click listener is debounced, so rapid repeated taps are filtered out.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ClassWenDangGuanLiActivity_ViewBinding implements Unbinder {
  private ClassWenDangGuanLiActivity target;

  private View view7f090213;

  @UiThread
  public ClassWenDangGuanLiActivity_ViewBinding(ClassWenDangGuanLiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassWenDangGuanLiActivity_ViewBinding(final ClassWenDangGuanLiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and names the bound method
    // in its message.
    view = Utils.findRequiredView(source, R.id.iv_wdgg_back, "method 'onViewClicked'");
    view7f090213 = view;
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
    ClassWenDangGuanLiActivity target = this.target;
    // unbind may run only once; target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}
