/*
 * Binds CYDKVideoActivity's back image and video player fields to their layout ids and clears them
 * on unbind. A missing id or wrong view type makes the lookup fail.
 */
package com.example.yuwentianxia.ui.activity.cydk;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.yuwentianxia.R;

public class CYDKVideoActivity_ViewBinding implements Unbinder {
  private CYDKVideoActivity target;

  @UiThread
  public CYDKVideoActivity_ViewBinding(CYDKVideoActivity target) {
    // The decor view is only populated after setContentView, which onCreate calls before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CYDKVideoActivity_ViewBinding(CYDKVideoActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.videoplayerCydkVideo = Utils.findRequiredViewAsType(source, R.id.videoplayer_cydk_video, "field 'videoplayerCydkVideo'", JzvdStd.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CYDKVideoActivity target = this.target;
    // Guards against a second unbind, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.videoplayerCydkVideo = null;
  }
}
