/*
 * Binds the views of a reading screen (title, web page, lyric list, seek bar, time labels and
 * playback buttons) into fields of a ChineseCMGeneralReadActivity and routes clicks on six image
 * buttons to its onViewClicked. The constructor looks each view up by resource id under a root
 * view, stores it on the activity and attaches listeners. unbind reverses this once: it clears the
 * activity's fields and detaches every listener. Calling unbind a second time throws.
 */
package com.example.yuwentianxia.ui.activity.course.jdmz;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ChineseCMGeneralReadActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null here to detect that bindings
   * were already cleared.
   */
  private ChineseCMGeneralReadActivity target;

  /**
   * Clickable views are kept here as well as on the activity so unbind can remove their listeners
   * after the activity's fields are nulled.
   */
  private View ivShareView;

  private View ivPlayStateView;

  private View ivPlayMuLuView;

  private View ivPlayView;

  private View ivLastView;

  private View ivNextView;

  @UiThread
  public ChineseCMGeneralReadActivity_ViewBinding(ChineseCMGeneralReadActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChineseCMGeneralReadActivity_ViewBinding(final ChineseCMGeneralReadActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class fails here with an exception whose message carries
    // the quoted field description.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The view is found first and cast second so the same reference can fill the field, be saved
    // for unbind and receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // The debouncing listener ignores a click that arrives too soon after an earlier one, which
    // keeps a quick double tap from triggering the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six buttons call the same handler with the clicked view, so onViewClicked must tell
        // them apart, for example by view id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvChineseCmCmgeneralTitle = Utils.findRequiredViewAsType(source, R.id.tv_chinese_cm_cmgeneral_title, "field 'tvChineseCmCmgeneralTitle'", TextView.class);
    target.webChineseCmgeneral = Utils.findRequiredViewAsType(source, R.id.web_chinese_cmgeneral, "field 'webChineseCmgeneral'", WebView.class);
    target.rcyLrc = Utils.findRequiredViewAsType(source, R.id.rcy_lrc, "field 'rcyLrc'", RecyclerView.class);
    target.webLinear = Utils.findRequiredViewAsType(source, R.id.web_linear, "field 'webLinear'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play_state, "field 'ivPlayState' and method 'onViewClicked'");
    target.ivPlayState = Utils.castView(view, R.id.iv_play_state, "field 'ivPlayState'", ImageView.class);
    ivPlayStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_mulu, "field 'ivPlayMuLu' and method 'onViewClicked'");
    target.ivPlayMuLu = Utils.castView(view, R.id.iv_play_mulu, "field 'ivPlayMuLu'", ImageView.class);
    ivPlayMuLuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two time labels and the seek bar are only stored here and get no listener, so any
    // progress handling must be wired up by the activity itself.
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.bottomSeekProgress = Utils.findRequiredViewAsType(source, R.id.bottom_seek_progress, "field 'bottomSeekProgress'", SeekBar.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onViewClicked'");
    target.ivLast = Utils.castView(view, R.id.iv_last, "field 'ivLast'", ImageView.class);
    ivLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChineseCMGeneralReadActivity target = this.target;
    // A second unbind, or an unbind after a failed construction that never set target, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call take the throw above even if a step below fails.
    this.target = null;

    // Dropping these references lets the views be released while the activity object itself may
    // still be reachable.
    target.back = null;
    target.ivShare = null;
    target.tvChineseCmCmgeneralTitle = null;
    target.webChineseCmgeneral = null;
    target.rcyLrc = null;
    target.webLinear = null;
    target.ivPlayState = null;
    target.ivPlayMuLu = null;
    target.current = null;
    target.bottomSeekProgress = null;
    target.total = null;
    target.ivPlay = null;
    target.ivLast = null;
    target.ivNext = null;

    // Each anonymous listener holds the activity, so removing it stops the views from keeping the
    // activity reachable after unbind.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivPlayStateView.setOnClickListener(null);
    ivPlayStateView = null;
    ivPlayMuLuView.setOnClickListener(null);
    ivPlayMuLuView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivLastView.setOnClickListener(null);
    ivLastView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
