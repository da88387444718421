/*
 * Finds the back icon by id, in the source view passed in or in the window's decor view by
 * default, and writes it into MyZhanGuoActivity.ivBack. unbind clears that field and the stored
 * target.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class MyZhanGuoActivity_ViewBinding implements Unbinder {
  private MyZhanGuoActivity target;

  @UiThread
  public MyZhanGuoActivity_ViewBinding(MyZhanGuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZhanGuoActivity_ViewBinding(MyZhanGuoActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZhanGuoActivity target = this.target;
    // Calling unbind twice throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
  }
}
