/*
 * Binds ZhanGuoMoreActivity.ivBack to the iv_back view, found in the given source view or in the
 * window's decor view. On unbind, that field and the target are cleared again.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ZhanGuoMoreActivity_ViewBinding implements Unbinder {
  private ZhanGuoMoreActivity target;

  @UiThread
  public ZhanGuoMoreActivity_ViewBinding(ZhanGuoMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhanGuoMoreActivity_ViewBinding(ZhanGuoMoreActivity target, View source) {
    this.target = target;

    // A required lookup: binding fails right away if the layout has no iv_back view of type
    // ImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhanGuoMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
  }
}
