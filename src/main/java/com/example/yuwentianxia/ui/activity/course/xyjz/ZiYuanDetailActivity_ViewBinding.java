/*
 * Binds the detail screen's views into ZiYuanDetailActivity fields with Butter Knife and wires the
 * back view to the activity's no-argument onViewClicked. The constructors look up each view by
 * resource id under a root view, and fail if a view is missing or has the wrong type. unbind later
 * nulls those same fields and detaches the click listener, so the binding holds the activity only
 * between construction and unbind.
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

public class ZiYuanDetailActivity_ViewBinding implements Unbinder {
  private ZiYuanDetailActivity target;

  /**
   * Kept only so unbind can detach the listener; none of the other bound views gets a listener
   * here.
   */
  private View viewBack;

  @UiThread
  public ZiYuanDetailActivity_ViewBinding(ZiYuanDetailActivity target) {
    // Uses the window's decor view as the lookup root, so this form only finds views once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiYuanDetailActivity_ViewBinding(final ZiYuanDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvChineseCmWordBasicTitle = Utils.findRequiredViewAsType(source, R.id.tv_chinese_cm_word_basic_title, "field 'tvChineseCmWordBasicTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvChineseBaseicWord = Utils.findRequiredViewAsType(source, R.id.tv_chinese_baseic_word, "field 'tvChineseBaseicWord'", ImageView.class);
    target.rbChineseWordBasicZiyuan = Utils.findRequiredViewAsType(source, R.id.rb_chinese_word_basic_ziyuan, "field 'rbChineseWordBasicZiyuan'", TextView.class);
    target.rbChineseWordBasicLizi = Utils.findRequiredViewAsType(source, R.id.rb_chinese_word_basic_lizi, "field 'rbChineseWordBasicLizi'", TextView.class);
    target.tvContentText = Utils.findRequiredViewAsType(source, R.id.tv_content_text, "field 'tvContentText'", WebView.class);
    target.liziRecycle = Utils.findRequiredViewAsType(source, R.id.lizi_recycle, "field 'liziRecycle'", RecyclerView.class);
    // Bound as plain View with no cast, so any widget type under these two ids is accepted.
    target.ziYuanView = Utils.findRequiredView(source, R.id.rb_chinese_word_basic_ziyuan_view, "field 'ziYuanView'");
    target.liziView = Utils.findRequiredView(source, R.id.rb_chinese_word_basic_lizi_view, "field 'liziView'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // Butter Knife's debouncing listener drops a click that arrives before the main thread has run
    // again after the previous one, so a fast double tap on back reaches onViewClicked once.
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
    ZiYuanDetailActivity target = this.target;
    // The target field doubles as the bound flag: the first call nulls it, so a second call throws
    // here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChineseCmWordBasicTitle = null;
    target.ivShare = null;
    target.tvChineseBaseicWord = null;
    target.rbChineseWordBasicZiyuan = null;
    target.rbChineseWordBasicLizi = null;
    target.tvContentText = null;
    target.liziRecycle = null;
    target.ziYuanView = null;
    target.liziView = null;

    // Detaching the listener removes the anonymous class's reference to the activity from the back
    // view.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
