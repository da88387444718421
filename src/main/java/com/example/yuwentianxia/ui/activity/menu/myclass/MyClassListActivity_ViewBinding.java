/*
 * Wires the back icon of a MyClassListActivity to its no-argument onViewClicked, which finishes
 * the screen, and removes that link on unbind.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class MyClassListActivity_ViewBinding implements Unbinder {
  private MyClassListActivity target;

  private View viewBack;

  @UiThread
  public MyClassListActivity_ViewBinding(MyClassListActivity target) {
    // Searches from the decor view, so this constructor needs the content view set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassListActivity_ViewBinding(final MyClassListActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the layout has no iv_back view; the text names the handler in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
