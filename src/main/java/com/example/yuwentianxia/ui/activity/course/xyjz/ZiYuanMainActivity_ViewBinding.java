/*
 * Binds ZiYuanMainActivity's tab RecyclerView and sends debounced taps on the back view to its
 * no-argument onViewClicked. unbind nulls the field, detaches the listener and throws if it runs
 * after the binding is already cleared.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ZiYuanMainActivity_ViewBinding implements Unbinder {
  private ZiYuanMainActivity target;

  private View viewBack;

  @UiThread
  public ZiYuanMainActivity_ViewBinding(ZiYuanMainActivity target) {
    // Looks views up under the decor view, which holds them only after the activity's
    // setContentView call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiYuanMainActivity_ViewBinding(final ZiYuanMainActivity target, View source) {
    this.target = target;

    View view;
    target.rclZyrzTab = Utils.findRequiredViewAsType(source, R.id.rcl_zyrz_tab, "field 'rclZyrzTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // Butter Knife drops repeat taps that arrive before the main thread runs again, so one burst
    // of taps finishes the activity once.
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
    ZiYuanMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclZyrzTab = null;

    // Detaching the listener stops the back view from keeping a reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
