/*
 * Connects the spelling screen's layout to its activity, starting from a root view. The
 * constructor looks up each required view by id, casts it to the expected widget type and stores
 * it in the activity's fields. Eleven views also get a debounced click listener that forwards to
 * the single target.onViewClicked method, which tells the views apart by id. Those eleven views
 * are also kept here so that unbind can detach their listeners. unbind clears the activity fields
 * and the listeners, and a second call throws.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.GridViewNoScroll;

public class PingYinSpellActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private PingYinSpellActivity target;

  /**
   * The View fields below exist only so unbind can remove each click listener; some of them (back,
   * next, before, record, play, test) are never stored on the activity.
   */
  private View viewIvShare;

  private View viewTvFayinyaoling;

  private View viewIvRecordFinish;

  private View viewTvRecordFinish;

  private View viewIvLintener;

  private View viewBack;

  private View viewTvNext;

  private View viewTvBefore;

  private View viewRlRecord;

  private View viewRlPlay;

  private View viewTvTest;

  @UiThread
  public PingYinSpellActivity_ViewBinding(PingYinSpellActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity has set its
    // content view, or the required lookups will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingYinSpellActivity_ViewBinding(final PingYinSpellActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is not a TextView; the quoted
    // description names the field in that error.
    target.tvChineseSpellTitle = Utils.findRequiredViewAsType(source, R.id.tv_chinese_spell_title, "field 'tvChineseSpellTitle'", TextView.class);
    // Lookup and cast are separate steps here so the raw View can be kept for the listener and
    // also cast for the activity field.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener captures the final target, so it holds a reference to the activity until
        // unbind removes it.
        target.onViewClicked(v);
      }
    });
    // Views bound without a click handler only need a field on the activity, so no View is kept
    // for them.
    target.ivChineseSpellFace = Utils.findRequiredViewAsType(source, R.id.iv_chinese_spell_face, "field 'ivChineseSpellFace'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_chinese_spell_fayinyaoling, "field 'tvChineseSpellFayinyaoling' and method 'onViewClicked'");
    target.tvChineseSpellFayinyaoling = Utils.castView(view, R.id.tv_chinese_spell_fayinyaoling, "field 'tvChineseSpellFayinyaoling'", TextView.class);
    viewTvFayinyaoling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chinese_spell_record_finish, "field 'ivChineseSpellRecordFinish' and method 'onViewClicked'");
    target.ivChineseSpellRecordFinish = Utils.castView(view, R.id.iv_chinese_spell_record_finish, "field 'ivChineseSpellRecordFinish'", ImageView.class);
    viewIvRecordFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chinese_spell_record_finish, "field 'tvChineseSpellRecordFinish' and method 'onViewClicked'");
    target.tvChineseSpellRecordFinish = Utils.castView(view, R.id.tv_chinese_spell_record_finish, "field 'tvChineseSpellRecordFinish'", TextView.class);
    viewTvRecordFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivChineseSpellPlay = Utils.findRequiredViewAsType(source, R.id.iv_chinese_spell_play, "field 'ivChineseSpellPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_chinese_spell_lintener, "field 'ivChineseSpellLintener' and method 'onViewClicked'");
    target.ivChineseSpellLintener = Utils.castView(view, R.id.iv_chinese_spell_lintener, "field 'ivChineseSpellLintener'", ImageView.class);
    viewIvLintener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlChineseSpellLintener = Utils.findRequiredViewAsType(source, R.id.rl_chinese_spell_lintener, "field 'rlChineseSpellLintener'", RelativeLayout.class);
    target.ivChineseSpellGif = Utils.findRequiredViewAsType(source, R.id.iv_chinese_spell_gif, "field 'ivChineseSpellGif'", ImageView.class);
    target.ivChineseSpellPinyipin = Utils.findRequiredViewAsType(source, R.id.iv_chinese_spell_pinyipin, "field 'ivChineseSpellPinyipin'", ImageView.class);
    // Bound as the custom GridViewNoScroll type; the layout must declare that exact class or the
    // cast fails.
    target.gvChineseSpellDuyidu = Utils.findRequiredViewAsType(source, R.id.gv_chinese_spell_duyidu, "field 'gvChineseSpellDuyidu'", GridViewNoScroll.class);
    // Only the click handler is bound for this id; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chinese_spell_next, "method 'onViewClicked'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chinese_spell_before, "method 'onViewClicked'");
    viewTvBefore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The record and play containers are RelativeLayouts in the layout, but only their clicks are
    // used, so they stay plain Views.
    view = Utils.findRequiredView(source, R.id.rl_chinese_spell_record, "method 'onViewClicked'");
    viewRlRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chinese_spell_play, "method 'onViewClicked'");
    viewRlPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding; all eleven clickable views route to the same method and the activity branches
    // on v.getId().
    view = Utils.findRequiredView(source, R.id.tv_chinese_spell_test, "method 'onViewClicked'");
    viewTvTest = view;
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
    // The target is read and then nulled before any cleanup, so a repeated call fails at the check
    // instead of clearing twice.
    PingYinSpellActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields keeps the activity from holding the view tree after
    // unbinding.
    target.tvChineseSpellTitle = null;
    target.ivShare = null;
    target.ivChineseSpellFace = null;
    target.tvChineseSpellFayinyaoling = null;
    target.ivChineseSpellRecordFinish = null;
    target.tvChineseSpellRecordFinish = null;
    target.ivChineseSpellPlay = null;
    target.ivChineseSpellLintener = null;
    target.rlChineseSpellLintener = null;
    target.ivChineseSpellGif = null;
    target.ivChineseSpellPinyipin = null;
    target.gvChineseSpellDuyidu = null;

    // Removing each listener breaks the view-to-activity link made by the anonymous listeners;
    // each local field is then dropped too.
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvFayinyaoling.setOnClickListener(null);
    viewTvFayinyaoling = null;
    viewIvRecordFinish.setOnClickListener(null);
    viewIvRecordFinish = null;
    viewTvRecordFinish.setOnClickListener(null);
    viewTvRecordFinish = null;
    viewIvLintener.setOnClickListener(null);
    viewIvLintener = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvBefore.setOnClickListener(null);
    viewTvBefore = null;
    viewRlRecord.setOnClickListener(null);
    viewRlRecord = null;
    viewRlPlay.setOnClickListener(null);
    viewRlPlay = null;
    viewTvTest.setOnClickListener(null);
    viewTvTest = null;
  }
}
