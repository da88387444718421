/*
 * Connects the notice list activity's back view to its no-argument onViewClicked handler and
 * removes that link on unbind; the activity receives no view fields from this binding.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ClassNoticeActivity_ViewBinding implements Unbinder {
  private ClassNoticeActivity target;

  private View viewIvGgBack;

  @UiThread
  public ClassNoticeActivity_ViewBinding(ClassNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassNoticeActivity_ViewBinding(final ClassNoticeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_gg_back cannot be found under source.
    view = Utils.findRequiredView(source, R.id.iv_gg_back, "method 'onViewClicked'");
    viewIvGgBack = view;
    // Repeat taps in quick succession are ignored by the debouncing listener.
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewIvGgBack.setOnClickListener(null);
    viewIvGgBack = null;
  }
}
