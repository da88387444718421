/*
 * Sets HanZiCommentDetailActivity's five view fields (share icon, title, tab strip, WebView and
 * audio button) from the layout by id, and connects the back view to the no-argument
 * onViewClicked. Only the back listener is installed here; the share and audio listeners are set
 * by the activity in onCreate after binding. unbind nulls the fields and removes the back
 * listener, and it may run only once.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class HanZiCommentDetailActivity_ViewBinding implements Unbinder {
  private HanZiCommentDetailActivity target;

  private View backView;

  @UiThread
  public HanZiCommentDetailActivity_ViewBinding(HanZiCommentDetailActivity target) {
    // The search starts at the decor view, so this must run after setContentView, which the
    // activity's onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HanZiCommentDetailActivity_ViewBinding(final HanZiCommentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from the layout or the view has a
    // different type.
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvHanziHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_hanzi_history_title, "field 'tvHanziHistoryTitle'", TextView.class);
    target.rclHzlsTab = Utils.findRequiredViewAsType(source, R.id.rcl_hzls_tab, "field 'rclHzlsTab'", RecyclerView.class);
    target.webHzlsHistory = Utils.findRequiredViewAsType(source, R.id.web_hzls_history, "field 'webHzlsHistory'", WebView.class);
    target.yinPin = Utils.findRequiredViewAsType(source, R.id.yinpin, "field 'yinPin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // Debounced, so a rapid double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HanZiCommentDetailActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShare = null;
    target.tvHanziHistoryTitle = null;
    target.rclHzlsTab = null;
    target.webHzlsHistory = null;
    target.yinPin = null;

    // Uses the saved view, since there is no activity field for back.
    backView.setOnClickListener(null);
    backView = null;
  }
}
