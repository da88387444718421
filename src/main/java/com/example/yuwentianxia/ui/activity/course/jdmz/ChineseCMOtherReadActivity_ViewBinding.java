/*
 * Connects a ChineseCMOtherReadActivity to its inflated layout. The constructor looks up sixteen
 * views by id, stores them in the activity's fields, and gives seven of them a debouncing click
 * listener that forwards to the activity's onViewClicked. Those seven views are also kept in this
 * object's own fields so that unbind can detach their listeners. unbind clears the activity's view
 * fields and the listeners, and it can succeed only once: a second call throws.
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

public class ChineseCMOtherReadActivity_ViewBinding implements Unbinder {
  private ChineseCMOtherReadActivity target;

  private View viewIvShare;

  private View viewIvCatalog;

  private View viewIvPlayState;

  private View viewIvPlayMulu;

  private View viewIvPlay;

  private View viewIvLast;

  private View viewIvNext;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run;
   * otherwise every required lookup fails and the constructor throws.
   */
  @UiThread
  public ChineseCMOtherReadActivity_ViewBinding(ChineseCMOtherReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChineseCMOtherReadActivity_ViewBinding(final ChineseCMOtherReadActivity target,
      View source) {
    this.target = target;

    // Reused as a temporary for each clickable view: it is first found as a plain View, then cast
    // into the typed field and remembered for unbind.
    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The description string is used only in the error message when the id is absent; it names
    // both the field and the handler that depend on this view.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    // castView fails if the view found under iv_share is not an ImageView, so a layout change to
    // another widget type breaks binding here.
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same handler with the clicked view, so onViewClicked must
        // tell them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    target.tvChineseCmCmgeneralTitle = Utils.findRequiredViewAsType(source, R.id.tv_chinese_cm_cmgeneral_title, "field 'tvChineseCmCmgeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_catalog, "field 'ivCatalog' and method 'onViewClicked'");
    target.ivCatalog = Utils.castView(view, R.id.iv_catalog, "field 'ivCatalog'", ImageView.class);
    viewIvCatalog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The web view, lyric list, layouts, time labels and seek bar are only assigned to fields and
    // get no listener here; any listeners they need must be set by the activity itself.
    target.webChineseCmgeneral = Utils.findRequiredViewAsType(source, R.id.web_chinese_cmgeneral, "field 'webChineseCmgeneral'", WebView.class);
    target.rcyLrc = Utils.findRequiredViewAsType(source, R.id.rcy_lrc, "field 'rcyLrc'", RecyclerView.class);
    target.webLinear = Utils.findRequiredViewAsType(source, R.id.web_linear, "field 'webLinear'", RelativeLayout.class);
    target.rlMp3Control = Utils.findRequiredViewAsType(source, R.id.rl_mp3_control, "field 'rlMp3Control'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play_state, "field 'ivPlayState' and method 'onViewClicked'");
    target.ivPlayState = Utils.castView(view, R.id.iv_play_state, "field 'ivPlayState'", ImageView.class);
    viewIvPlayState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description spells the field as 'ivPlayMuLu' while the kept reference is viewIvPlayMulu;
    // both refer to R.id.iv_play_mulu.
    view = Utils.findRequiredView(source, R.id.iv_play_mulu, "field 'ivPlayMuLu' and method 'onViewClicked'");
    target.ivPlayMuLu = Utils.castView(view, R.id.iv_play_mulu, "field 'ivPlayMuLu'", ImageView.class);
    viewIvPlayMulu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.bottomSeekProgress = Utils.findRequiredViewAsType(source, R.id.bottom_seek_progress, "field 'bottomSeekProgress'", SeekBar.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onViewClicked'");
    target.ivLast = Utils.castView(view, R.id.iv_last, "field 'ivLast'", ImageView.class);
    viewIvLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    viewIvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reads target into a local and nulls the field first, so a repeated unbind finds null and
   * throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChineseCMOtherReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means any code touching them after unbind gets a
    // NullPointerException rather than a stale view.
    target.back = null;
    target.ivShare = null;
    target.tvChineseCmCmgeneralTitle = null;
    target.ivCatalog = null;
    target.webChineseCmgeneral = null;
    target.rcyLrc = null;
    target.webLinear = null;
    target.rlMp3Control = null;
    target.ivPlayState = null;
    target.ivPlayMuLu = null;
    target.current = null;
    target.bottomSeekProgress = null;
    target.total = null;
    target.ivPlay = null;
    target.ivLast = null;
    target.ivNext = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvCatalog.setOnClickListener(null);
    viewIvCatalog = null;
    viewIvPlayState.setOnClickListener(null);
    viewIvPlayState = null;
    viewIvPlayMulu.setOnClickListener(null);
    viewIvPlayMulu = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewIvLast.setOnClickListener(null);
    viewIvLast = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
  }
}
