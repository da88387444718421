/*
 * ButterKnife binder for the audio screen that finds its back button, play button, time label and
 * seek bar by id and assigns them to the activity's fields. unbind() clears those fields and may
 * be called only once.
 */
package com.example.yuwentianxia.ui.activity.cydk;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class CYDKListenerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which marks the binding as used up.
   */
  private CYDKListenerActivity target;

  /**
   * Searches the decor view, so it must run after setContentView; CYDKListenerActivity calls
   * ButterKnife.bind after setting its layout.
   */
  @UiThread
  public CYDKListenerActivity_ViewBinding(CYDKListenerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CYDKListenerActivity_ViewBinding(CYDKListenerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CYDKListenerActivity target = this.target;
    // A repeated unbind() fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivPlay = null;
    target.tvTime = null;
    target.seekbar = null;
  }
}
