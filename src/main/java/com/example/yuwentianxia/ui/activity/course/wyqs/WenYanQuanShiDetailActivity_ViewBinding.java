/*
 * Binds the views of the classical-text detail screen to fields of the given activity and routes
 * clicks from twelve views to its one onViewClicked(View) handler, and unbind undoes both. The
 * constructor looks up each view by resource id under the source view and stores it on the target.
 * For each clickable view it also keeps a private reference, so that unbind can later detach the
 * listener. Lookups use findRequiredView, so a layout that lacks any of these ids fails while
 * binding rather than later. unbind clears the target reference first, so a second call throws
 * IllegalStateException.
 */
package com.example.yuwentianxia.ui.activity.course.wyqs;

import android.view.View;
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
import com.example.yuwentianxia.custemview.NullScrollWebView;

public class WenYanQuanShiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound fields and click callbacks; it is set to null in unbind,
   * which is how a repeated unbind is detected.
   */
  private WenYanQuanShiDetailActivity target;

  /**
   * Each of these view references exists only so unbind can remove the listener installed in the
   * constructor; the back, retake, complete and share views have no matching field on the
   * activity.
   */
  private View ivRecordTypeClick;

  private View tvRecordCloseClick;

  private View tvLastWyqsClick;

  private View tvNextWyqsClick;

  private View ivPlayStateClick;

  private View ivPlayClick;

  private View ivLastClick;

  private View ivNextClick;

  private View backClick;

  private View tvRetakeClick;

  private View tvCompleteClick;

  private View ivShareClick;

  @UiThread
  public WenYanQuanShiDetailActivity_ViewBinding(WenYanQuanShiDetailActivity target) {
    // Searches from the window's decor view, so every id must already be in the activity's
    // content, which means after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenYanQuanShiDetailActivity_ViewBinding(final WenYanQuanShiDetailActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it is fetched once, cast into its typed
    // field, remembered for unbind and given a listener.
    View view;
    target.rclStudyTab = Utils.findRequiredViewAsType(source, R.id.rcl_study_tab, "field 'rclStudyTab'", RecyclerView.class);
    target.rclStudyRecordMenu = Utils.findRequiredViewAsType(source, R.id.rcl_study_record_menu, "field 'rclStudyRecordMenu'", RecyclerView.class);
    target.tvRecordMessage = Utils.findRequiredViewAsType(source, R.id.tv_record_message, "field 'tvRecordMessage'", TextView.class);
    // findRequiredView and castView are separate steps here, unlike findRequiredViewAsType,
    // because the same view also needs a listener; the description string goes into the exception
    // message when the id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_record_type, "field 'ivRecordType' and method 'onViewClicked'");
    target.ivRecordType = Utils.castView(view, R.id.iv_record_type, "field 'ivRecordType'", ImageView.class);
    ivRecordTypeClick = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post has run on the
    // main thread, so a fast double tap reaches onViewClicked only once; every listener forwards
    // to the same handler, which has to branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBtns = Utils.findRequiredViewAsType(source, R.id.rl_btns, "field 'rlBtns'", RelativeLayout.class);
    target.rlRecordC = Utils.findRequiredViewAsType(source, R.id.rl_record_c, "field 'rlRecordC'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_record_close, "field 'tvRecordClose' and method 'onViewClicked'");
    target.tvRecordClose = Utils.castView(view, R.id.tv_record_close, "field 'tvRecordClose'", TextView.class);
    tvRecordCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last_wyqs, "field 'tvLastWyqs' and method 'onViewClicked'");
    target.tvLastWyqs = Utils.castView(view, R.id.tv_last_wyqs, "field 'tvLastWyqs'", TextView.class);
    tvLastWyqsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_wyqs, "field 'tvNextWyqs' and method 'onViewClicked'");
    target.tvNextWyqs = Utils.castView(view, R.id.tv_next_wyqs, "field 'tvNextWyqs'", TextView.class);
    tvNextWyqsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", NullScrollWebView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bootom, "field 'bottom'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rlMp3Control = Utils.findRequiredViewAsType(source, R.id.rl_mp3_control, "field 'rlMp3Control'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play_state, "field 'ivPlayState' and method 'onViewClicked'");
    target.ivPlayState = Utils.castView(view, R.id.iv_play_state, "field 'ivPlayState'", ImageView.class);
    ivPlayStateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.bottomSeekProgress = Utils.findRequiredViewAsType(source, R.id.bottom_seek_progress, "field 'bottomSeekProgress'", SeekBar.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onViewClicked'");
    target.ivLast = Utils.castView(view, R.id.iv_last, "field 'ivLast'", ImageView.class);
    ivLastClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are bound only for their click listener; the activity gets no field for
    // them, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retake, "method 'onViewClicked'");
    tvRetakeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    tvCompleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WenYanQuanShiDetailActivity target = this.target;
    // Clearing this.target before anything else makes unbind usable at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout, so the views can be
    // collected even if the activity object lives on.
    target.rclStudyTab = null;
    target.rclStudyRecordMenu = null;
    target.tvRecordMessage = null;
    target.ivRecordType = null;
    target.rlBtns = null;
    target.rlRecordC = null;
    target.tvRecordClose = null;
    target.tvLastWyqs = null;
    target.tvNextWyqs = null;
    target.webView = null;
    target.bottom = null;
    target.title = null;
    target.rlMp3Control = null;
    target.ivPlayState = null;
    target.current = null;
    target.bottomSeekProgress = null;
    target.total = null;
    target.ivPlay = null;
    target.ivLast = null;
    target.ivNext = null;

    // Each anonymous listener captures target, so clearing the listeners stops the views from
    // keeping the activity reachable; the references are then dropped as well.
    ivRecordTypeClick.setOnClickListener(null);
    ivRecordTypeClick = null;
    tvRecordCloseClick.setOnClickListener(null);
    tvRecordCloseClick = null;
    tvLastWyqsClick.setOnClickListener(null);
    tvLastWyqsClick = null;
    tvNextWyqsClick.setOnClickListener(null);
    tvNextWyqsClick = null;
    ivPlayStateClick.setOnClickListener(null);
    ivPlayStateClick = null;
    ivPlayClick.setOnClickListener(null);
    ivPlayClick = null;
    ivLastClick.setOnClickListener(null);
    ivLastClick = null;
    ivNextClick.setOnClickListener(null);
    ivNextClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    tvRetakeClick.setOnClickListener(null);
    tvRetakeClick = null;
    tvCompleteClick.setOnClickListener(null);
    tvCompleteClick = null;
    ivShareClick.setOnClickListener(null);
    ivShareClick = null;
  }
}
