/*
 * Wires HanZiDialogFragment's GIF view field and routes clicks on the replay and dismiss views to
 * the fragment's onViewClicked, which receives the clicked view to tell them apart. The two views
 * are kept in fields so unbind can detach their listeners.
 */
package com.example.yuwentianxia.ui.fragment.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

import pl.droidsonroids.gif.GifImageView;

public class HanZiDialogFragment_ViewBinding implements Unbinder {
  private HanZiDialogFragment target;

  /**
   * Held only so unbind can remove this view's listener.
   */
  private View replaysView;

  private View dismissView;

  @UiThread
  public HanZiDialogFragment_ViewBinding(final HanZiDialogFragment target, View source) {
    this.target = target;

    View view;
    target.gifHanzi = Utils.findRequiredViewAsType(source, R.id.gif_hanzi, "field 'gifHanzi'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_replays, "method 'onViewClicked'");
    replaysView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onViewClicked'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HanZiDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifHanzi = null;

    // The listeners capture the fragment as target, so leaving them set would keep the fragment
    // reachable from these views.
    replaysView.setOnClickListener(null);
    replaysView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
