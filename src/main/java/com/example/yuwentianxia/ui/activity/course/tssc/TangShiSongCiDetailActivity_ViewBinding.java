/*
 * Attaches the detail screen's views to the activity's fields and sends clicks from twelve of them
 * to the activity's one onViewClicked handler. The two-argument constructor looks up each view
 * under the given root, casts it to the field's type, stores it on the activity, and sets a
 * debounced listener on the clickable ones. Each clickable view is also kept in a private field
 * here, so that unbind can remove its listener later. unbind reverses the binding: it nulls all
 * twenty activity fields and clears every listener, and it can run only once per instance.
 */
package com.example.yuwentianxia.ui.activity.course.tssc;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class TangShiSongCiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings are already
   * released, and unbind checks this to reject a second call.
   */
  private TangShiSongCiDetailActivity target;

  /**
   * These references exist only so unbind can detach the click listeners; the last four (back,
   * retake, complete, share) have no matching field on the activity.
   */
  private View ivRecordTypeViewRef;
  private View tvRecordCloseViewRef;
  private View tvLastWyqsViewRef;
  private View tvNextWyqsViewRef;
  private View ivPlayStateViewRef;
  private View ivPlayViewRef;
  private View ivLastViewRef;
  private View ivNextViewRef;
  private View backView;
  private View tvRetakeView;
  private View tvCompleteView;
  private View ivShareView;

  @UiThread
  public TangShiSongCiDetailActivity_ViewBinding(TangShiSongCiDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TangShiSongCiDetailActivity_ViewBinding(final TangShiSongCiDetailActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, because the same view is needed for the
    // cast, for the stored reference and for the listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.rclStudyTab = Utils.findRequiredViewAsType(source, R.id.rcl_study_tab, "field 'rclStudyTab'", RecyclerView.class);
    target.rclStudyRecordMenu = Utils.findRequiredViewAsType(source, R.id.rcl_study_record_menu, "field 'rclStudyRecordMenu'", RecyclerView.class);
    target.tvRecordMessage = Utils.findRequiredViewAsType(source, R.id.tv_record_message, "field 'tvRecordMessage'", TextView.class);
    // The description names both the field and the handler because this one view serves both, and
    // it appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_record_type, "field 'ivRecordType' and method 'onViewClicked'");
    target.ivRecordType = Utils.castView(view, R.id.iv_record_type, "field 'ivRecordType'", ImageView.class);
    ivRecordTypeViewRef = view;
    // DebouncingOnClickListener drops a repeat click that comes in before the previous one has
    // finished, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view on this screen calls the same handler, so the activity must tell
        // them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    target.rlBtns = Utils.findRequiredViewAsType(source, R.id.rl_btns, "field 'rlBtns'", RelativeLayout.class);
    target.rlRecordC = Utils.findRequiredViewAsType(source, R.id.rl_record_c, "field 'rlRecordC'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_record_close, "field 'tvRecordClose' and method 'onViewClicked'");
    target.tvRecordClose = Utils.castView(view, R.id.tv_record_close, "field 'tvRecordClose'", TextView.class);
    tvRecordCloseViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id and the field name are spelled differently; the binding goes by the id, so the
    // id must match the layout exactly.
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bootom, "field 'bottom'", RelativeLayout.class);
    target.rlMp3Control = Utils.findRequiredViewAsType(source, R.id.rl_mp3_control, "field 'rlMp3Control'", RelativeLayout.class);
    // The layout id web is bound to the field webView, so renaming either side means updating this
    // lookup.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_last_wyqs, "field 'tvLastWyqs' and method 'onViewClicked'");
    target.tvLastWyqs = Utils.castView(view, R.id.tv_last_wyqs, "field 'tvLastWyqs'", TextView.class);
    tvLastWyqsViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_wyqs, "field 'tvNextWyqs' and method 'onViewClicked'");
    target.tvNextWyqs = Utils.castView(view, R.id.tv_next_wyqs, "field 'tvNextWyqs'", TextView.class);
    tvNextWyqsViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_state, "field 'ivPlayState' and method 'onViewClicked'");
    target.ivPlayState = Utils.castView(view, R.id.iv_play_state, "field 'ivPlayState'", ImageView.class);
    ivPlayStateViewRef = view;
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
    ivPlayViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onViewClicked'");
    target.ivLast = Utils.castView(view, R.id.iv_last, "field 'ivLast'", ImageView.class);
    ivLastViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back, retake, complete and share are only clickable; the activity has no field for them, so
    // just the listener and the local reference are kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retake, "method 'onViewClicked'");
    tvRetakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up, so the activity and its views stop referring to
   * each other after the screen is torn down.
   */
  @Override
  @CallSuper
  public void unbind() {
    TangShiSongCiDetailActivity target = this.target;
    // A second unbind fails fast instead of calling setOnClickListener on references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even a partly failed unbind leaves the object marked as
    // released.
    this.target = null;

    // Nulling the activity's fields means code that runs after unbind gets a NullPointerException,
    // not a stale view.
    target.rclStudyTab = null;
    target.rclStudyRecordMenu = null;
    target.tvRecordMessage = null;
    target.ivRecordType = null;
    target.rlBtns = null;
    target.rlRecordC = null;
    target.tvRecordClose = null;
    target.bottom = null;
    target.rlMp3Control = null;
    target.webView = null;
    target.title = null;
    target.tvLastWyqs = null;
    target.tvNextWyqs = null;
    target.ivPlayState = null;
    target.current = null;
    target.bottomSeekProgress = null;
    target.total = null;
    target.ivPlay = null;
    target.ivLast = null;
    target.ivNext = null;

    // Each listener's inner class holds the final target, so removing it breaks the link from the
    // view back to the activity.
    ivRecordTypeViewRef.setOnClickListener(null);
    ivRecordTypeViewRef = null;
    tvRecordCloseViewRef.setOnClickListener(null);
    tvRecordCloseViewRef = null;
    tvLastWyqsViewRef.setOnClickListener(null);
    tvLastWyqsViewRef = null;
    tvNextWyqsViewRef.setOnClickListener(null);
    tvNextWyqsViewRef = null;
    ivPlayStateViewRef.setOnClickListener(null);
    ivPlayStateViewRef = null;
    ivPlayViewRef.setOnClickListener(null);
    ivPlayViewRef = null;
    ivLastViewRef.setOnClickListener(null);
    ivLastViewRef = null;
    ivNextViewRef.setOnClickListener(null);
    ivNextViewRef = null;
    backView.setOnClickListener(null);
    backView = null;
    tvRetakeView.setOnClickListener(null);
    tvRetakeView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
