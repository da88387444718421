/*
 * Connects the iv_back view to GiftShaiDanDetailActivity's no-argument onViewClicked and removes
 * that link in unbind. Only one view is bound, so the binding holds just the target and that view.
 */
package com.example.yuwentianxia.ui.activity.gift;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class GiftShaiDanDetailActivity_ViewBinding implements Unbinder {
  private GiftShaiDanDetailActivity target;

  private View viewBack;

  @UiThread
  public GiftShaiDanDetailActivity_ViewBinding(GiftShaiDanDetailActivity target) {
    // Searching from the decor view lets iv_back be found anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftShaiDanDetailActivity_ViewBinding(final GiftShaiDanDetailActivity target, View source
  ) {
    this.target = target;

    View view;
    // Throws if iv_back is missing from the layout, naming the handler method in the message.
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
    GiftShaiDanDetailActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listener releases its reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
