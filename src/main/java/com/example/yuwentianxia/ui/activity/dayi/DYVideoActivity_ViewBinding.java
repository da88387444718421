/*
 * Binds DYVideoActivity's player view to videoplayerCydkVideo and sends the back view's clicks to
 * onViewClicked. unbind clears both and may be called only once.
 */
package com.example.yuwentianxia.ui.activity.dayi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.MyOrientationPlayer;

public class DYVideoActivity_ViewBinding implements Unbinder {
  private DYVideoActivity target;

  /**
   * The back view is kept so unbind can remove its listener.
   */
  private View view2131296329;

  @UiThread
  public DYVideoActivity_ViewBinding(DYVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DYVideoActivity_ViewBinding(final DYVideoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a MyOrientationPlayer.
    target.videoplayerCydkVideo = Utils.findRequiredViewAsType(source, R.id.videoplayer_cydk_video, "field 'videoplayerCydkVideo'", MyOrientationPlayer.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296329 = view;
    // Clicks arriving in quick succession are dropped by the debouncing listener.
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
    DYVideoActivity target = this.target;
    // target is set to null on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayerCydkVideo = null;

    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
