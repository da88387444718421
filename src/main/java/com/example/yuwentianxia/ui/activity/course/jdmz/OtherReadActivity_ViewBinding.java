/*
 * Connects an OtherReadActivity to its layout with ButterKnife: the constructor looks up each view
 * by resource id and stores it in the activity's field. It attaches click listeners that all
 * forward to the activity's single onViewClicked(View), which must tell the clicks apart by view
 * id. Every view that gets a listener is also kept in this object's own fields so unbind can later
 * detach it. Every lookup is required, so the constructor only succeeds once the layout holding
 * these ids is inflated. unbind may be called once afterwards and clears both the activity's
 * fields and the listeners.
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

public class OtherReadActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it also serves as the flag for unbind, where null means the
   * bindings were already cleared.
   */
  private OtherReadActivity target;

  /**
   * Views with click listeners, kept only so unbind can remove those listeners; viewRetake,
   * viewComplete and viewShare have no matching activity field.
   */
  private View viewBack;

  private View viewRecordClose;

  private View viewRecordType;

  private View viewCatalog;

  private View viewPlayState;

  private View viewPlay;

  private View viewLast;

  private View viewNext;

  private View viewRetake;

  private View viewComplete;

  private View viewShare;

  /**
   * Binds against the window's decor view, so the whole inflated layout is searched; calling this
   * before the content view is set makes the required lookups fail.
   */
  @UiThread
  public OtherReadActivity_ViewBinding(OtherReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any root view that contains all the ids below.
   */
  @UiThread
  public OtherReadActivity_ViewBinding(final OtherReadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description text if R.id.back is
    // absent; castView then checks that the found view is an ImageView, reporting "field 'back'"
    // on a mismatch.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicking after the previous one, so a quick double tap reaches onViewClicked once; the flag
    // is shared by all debounced views, so two buttons tapped in the same instant also count as
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by this listener, so the listener
        // keeps the activity reachable until unbind removes it.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, for views that only
    // need a field and no listener.
    target.tvChineseCmCmgeneralTitle = Utils.findRequiredViewAsType(source, R.id.tv_chinese_cm_cmgeneral_title, "field 'tvChineseCmCmgeneralTitle'", TextView.class);
    target.webChineseCmgeneral = Utils.findRequiredViewAsType(source, R.id.web_chinese_cmgeneral, "field 'webChineseCmgeneral'", WebView.class);
    target.rclStudyRecordMenu = Utils.findRequiredViewAsType(source, R.id.rcl_study_record_menu, "field 'rclStudyRecordMenu'", RecyclerView.class);
    target.rlBtns = Utils.findRequiredViewAsType(source, R.id.rl_btns, "field 'rlBtns'", RelativeLayout.class);
    target.rlRecordC = Utils.findRequiredViewAsType(source, R.id.rl_record_c, "field 'rlRecordC'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_record_close, "field 'tvRecordClose' and method 'onViewClicked'");
    target.tvRecordClose = Utils.castView(view, R.id.tv_record_close, "field 'tvRecordClose'", TextView.class);
    viewRecordClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
    target.tvRecordMessage = Utils.findRequiredViewAsType(source, R.id.tv_record_message, "field 'tvRecordMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_record_type, "field 'ivRecordType' and method 'onViewClicked'");
    target.ivRecordType = Utils.castView(view, R.id.iv_record_type, "field 'ivRecordType'", ImageView.class);
    viewRecordType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalog, "field 'catalog' and method 'onViewClicked'");
    target.catalog = Utils.castView(view, R.id.catalog, "field 'catalog'", ImageView.class);
    viewCatalog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.rcyLrc = Utils.findRequiredViewAsType(source, R.id.rcy_lrc, "field 'rcyLrc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_state, "field 'ivPlayState' and method 'onViewClicked'");
    target.ivPlayState = Utils.castView(view, R.id.iv_play_state, "field 'ivPlayState'", ImageView.class);
    viewPlayState = view;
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
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onViewClicked'");
    target.ivLast = Utils.castView(view, R.id.iv_last, "field 'ivLast'", ImageView.class);
    viewLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_retake, tv_complete and iv_share are looked up only for their listener; no activity field
    // receives them, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.tv_retake, "method 'onViewClicked'");
    viewRetake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second call fail with
    // IllegalStateException instead of clearing twice.
    OtherReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields means the activity holds no references to these views
    // after unbind.
    target.back = null;
    target.tvChineseCmCmgeneralTitle = null;
    target.webChineseCmgeneral = null;
    target.rclStudyRecordMenu = null;
    target.rlBtns = null;
    target.rlRecordC = null;
    target.tvRecordClose = null;
    target.bottom = null;
    target.tvRecordMessage = null;
    target.ivRecordType = null;
    target.catalog = null;
    target.relHead = null;
    target.rcyLrc = null;
    target.ivPlayState = null;
    target.current = null;
    target.bottomSeekProgress = null;
    target.total = null;
    target.ivPlay = null;
    target.ivLast = null;
    target.ivNext = null;

    // Each anonymous listener holds target, so it is detached here; nulling the field afterwards
    // lets this binding release the view as well.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRecordClose.setOnClickListener(null);
    viewRecordClose = null;
    viewRecordType.setOnClickListener(null);
    viewRecordType = null;
    viewCatalog.setOnClickListener(null);
    viewCatalog = null;
    viewPlayState.setOnClickListener(null);
    viewPlayState = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewLast.setOnClickListener(null);
    viewLast = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewRetake.setOnClickListener(null);
    viewRetake = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
