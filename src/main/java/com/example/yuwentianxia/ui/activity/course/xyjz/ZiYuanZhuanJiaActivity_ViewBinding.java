/*
 * Connects the activity's view fields and click handlers to views in its layout, and undoes both
 * on unbind. The constructor finds each view by id, fails if a required one is missing, and casts
 * it to the field's type. It then attaches debounced listeners that call onViewClicked(View) for
 * the share, expand, back and close buttons, and onViewClicked() for the root view. Each view
 * given a listener is kept in a field so unbind can remove the listener.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.MyOrientationPlayer;

public class ZiYuanZhuanJiaActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private ZiYuanZhuanJiaActivity target;

  /**
   * Share button, kept so unbind can remove its listener.
   */
  private View view7f090203;

  private View view7f0901f0;

  private View view7f090049;

  private View view7f0901b0;

  /**
   * The root view passed in, which carries the no-argument click handler.
   */
  private View viewSource;

  @UiThread
  public ZiYuanZhuanJiaActivity_ViewBinding(ZiYuanZhuanJiaActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiYuanZhuanJiaActivity_ViewBinding(final ZiYuanZhuanJiaActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.tvZhuanjiaTitle = Utils.findRequiredViewAsType(source, R.id.tv_zhuanjia_title, "field 'tvZhuanjiaTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view7f090203 = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
    // fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvEtymologyClose = Utils.findRequiredViewAsType(source, R.id.gv_etymology_close, "field 'gvEtymologyClose'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'clMoreBtn' and method 'onViewClicked'");
    target.clMoreBtn = Utils.castView(view, R.id.iv_open, "field 'clMoreBtn'", ImageView.class);
    view7f0901f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoplayerVideo = Utils.findRequiredViewAsType(source, R.id.videoplayer_video, "field 'videoplayerVideo'", MyOrientationPlayer.class);
    target.gvEtymologyOpen = Utils.findRequiredViewAsType(source, R.id.gv_etymology_open, "field 'gvEtymologyOpen'", LinearLayout.class);
    target.rlOpen = Utils.findRequiredViewAsType(source, R.id.rl_open, "field 'rlOpen'", ScrollView.class);
    target.gird = Utils.findRequiredViewAsType(source, R.id.ziyuan_grid, "field 'gird'", RelativeLayout.class);
    target.closeLinear = Utils.findRequiredViewAsType(source, R.id.gv_etymology_close_linear, "field 'closeLinear'", LinearLayout.class);
    // Back and close have no fields; only their listeners are bound, to the same handler as share
    // and expand.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSource = source;
    // Every click on the root view goes to the no-argument onViewClicked.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiYuanZhuanJiaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhuanjiaTitle = null;
    target.ivShare = null;
    target.gvEtymologyClose = null;
    target.clMoreBtn = null;
    target.videoplayerVideo = null;
    target.gvEtymologyOpen = null;
    target.rlOpen = null;
    target.gird = null;
    target.closeLinear = null;

    // Removing the listeners ensures the views no longer reach the activity through these
    // handlers.
    view7f090203.setOnClickListener(null);
    view7f090203 = null;
    view7f0901f0.setOnClickListener(null);
    view7f0901f0 = null;
    view7f090049.setOnClickListener(null);
    view7f090049 = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
