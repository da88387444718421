/*
 * Binds ZiYuanLeiBieDetailActivity's title text view and routes debounced taps on the iv_back view
 * to its no-argument onViewClicked. unbind nulls the field, detaches the listener and throws if
 * the binding was already cleared.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ZiYuanLeiBieDetailActivity_ViewBinding implements Unbinder {
  private ZiYuanLeiBieDetailActivity target;

  private View viewIvBack;

  @UiThread
  public ZiYuanLeiBieDetailActivity_ViewBinding(ZiYuanLeiBieDetailActivity target) {
    // The decor view is the root, and in this activity setContentView runs just before
    // ButterKnife.bind, so the views exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiYuanLeiBieDetailActivity_ViewBinding(final ZiYuanLeiBieDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // Repeated taps arriving before the main thread runs again are dropped, so finish runs once
    // per burst.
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
    ZiYuanLeiBieDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleText = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
