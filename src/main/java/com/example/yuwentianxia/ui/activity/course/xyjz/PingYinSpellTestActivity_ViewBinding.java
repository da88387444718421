/*
 * Wires the views of the spell-test screen to a PingYinSpellTestActivity. The one-argument
 * constructor binds against the activity window's decor view, and the two-argument one looks each
 * id up under a given root view and stores the typed view in the activity's field. It also gives
 * eleven views a debouncing click listener that forwards the clicked view to
 * target.onViewClicked(View). Those eleven are kept in this object's own fields so unbind can
 * detach them, and unbind may run once only, clearing everything and throwing
 * IllegalStateException on a second call.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class PingYinSpellTestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the sign that the bindings
   * were already cleared.
   */
  private PingYinSpellTestActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's field holds the same view cast to
   * its narrower type.
   */
  private View ivChineseSpellRecordFinishView;

  private View tvChineseSpellRecordFinishView;

  private View ivChineseSpellPlayPlayView;

  private View ivChineseSpellListenerView;

  private View ivChineseSpellRecordFinishBottomView;

  private View tvChineseSpellRecordFinishBottomView;

  private View ivChineseSpellPlayPlayBottomView;

  private View ivChineseSpellListenerBottomView;

  private View beforeImageView;

  private View nextImageView;

  private View backView;

  @UiThread
  public PingYinSpellTestActivity_ViewBinding(PingYinSpellTestActivity target) {
    // The decor view is the root of the whole window, so every bound id must already be in the
    // content view; this has to run after setContentView or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingYinSpellTestActivity_ViewBinding(final PingYinSpellTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view is not a TextView; the
    // quoted text only names the field in that error message.
    target.tvChineseSpellTitle = Utils.findRequiredViewAsType(source, R.id.tv_chinese_spell_title, "field 'tvChineseSpellTitle'", TextView.class);
    target.tvChineseSpellCiyu = Utils.findRequiredViewAsType(source, R.id.tv_chinese_spell_ciyu, "field 'tvChineseSpellCiyu'", TextView.class);
    // findRequiredView and castView are split so that the untyped View can be kept for the
    // listener while the activity field gets the ImageView cast.
    view = Utils.findRequiredView(source, R.id.iv_chinese_spell_record_finish, "field 'ivChineseSpellRecordFinish' and method 'onViewClicked'");
    target.ivChineseSpellRecordFinish = Utils.castView(view, R.id.iv_chinese_spell_record_finish, "field 'ivChineseSpellRecordFinish'", ImageView.class);
    ivChineseSpellRecordFinishView = view;
    // DebouncingOnClickListener drops a click that follows too closely on another, so a quick
    // double tap reaches onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler with the clicked view, so onViewClicked has to
        // tell the controls apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chinese_spell_record_finish, "field 'tvChineseSpellRecordFinish' and method 'onViewClicked'");
    target.tvChineseSpellRecordFinish = Utils.castView(view, R.id.tv_chinese_spell_record_finish, "field 'tvChineseSpellRecordFinish'", TextView.class);
    tvChineseSpellRecordFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chinese_spell_play_play, "field 'ivChineseSpellPlayPlay' and method 'onViewClicked'");
    target.ivChineseSpellPlayPlay = Utils.castView(view, R.id.iv_chinese_spell_play_play, "field 'ivChineseSpellPlayPlay'", ImageView.class);
    ivChineseSpellPlayPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chinese_spell_listener, "field 'ivChineseSpellListener' and method 'onViewClicked'");
    target.ivChineseSpellListener = Utils.castView(view, R.id.iv_chinese_spell_listener, "field 'ivChineseSpellListener'", ImageView.class);
    ivChineseSpellListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvChineseSpellLiju has no click handler, so it is fetched typed in one step and is not kept
    // for unbind.
    target.tvChineseSpellLiju = Utils.findRequiredViewAsType(source, R.id.tv_chinese_spell_liju, "field 'tvChineseSpellLiju'", TextView.class);
    // The bottom group repeats the top group's four controls under _bottom ids, each with its own
    // activity field, its own listener and its own slot here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_chinese_spell_record_finish_bottom, "field 'ivChineseSpellRecordFinishBottom' and method 'onViewClicked'");
    target.ivChineseSpellRecordFinishBottom = Utils.castView(view, R.id.iv_chinese_spell_record_finish_bottom, "field 'ivChineseSpellRecordFinishBottom'", ImageView.class);
    ivChineseSpellRecordFinishBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chinese_spell_record_finish_bottom, "field 'tvChineseSpellRecordFinishBottom' and method 'onViewClicked'");
    target.tvChineseSpellRecordFinishBottom = Utils.castView(view, R.id.tv_chinese_spell_record_finish_bottom, "field 'tvChineseSpellRecordFinishBottom'", TextView.class);
    tvChineseSpellRecordFinishBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chinese_spell_play_play_bottom, "field 'ivChineseSpellPlayPlayBottom' and method 'onViewClicked'");
    target.ivChineseSpellPlayPlayBottom = Utils.castView(view, R.id.iv_chinese_spell_play_play_bottom, "field 'ivChineseSpellPlayPlayBottom'", ImageView.class);
    ivChineseSpellPlayPlayBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chinese_spell_listener_bottom, "field 'ivChineseSpellListenerBottom' and method 'onViewClicked'");
    target.ivChineseSpellListenerBottom = Utils.castView(view, R.id.iv_chinese_spell_listener_bottom, "field 'ivChineseSpellListenerBottom'", ImageView.class);
    ivChineseSpellListenerBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // beforeImage and nextImage are bound as TextView, so the layout must use a TextView or
    // subclass at these ids or castView fails.
    view = Utils.findRequiredView(source, R.id.chinese_spell_test_before, "field 'beforeImage' and method 'onViewClicked'");
    target.beforeImage = Utils.castView(view, R.id.chinese_spell_test_before, "field 'beforeImage'", TextView.class);
    beforeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chinese_spell_test_next, "field 'nextImage' and method 'onViewClicked'");
    target.nextImage = Utils.castView(view, R.id.chinese_spell_test_next, "field 'nextImage'", TextView.class);
    nextImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back gets a listener only; the activity has no field for it, so no cast is made and only
    // backView remembers it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    PingYinSpellTestActivity target = this.target;
    // The first unbind nulls target, so a second call lands here and throws instead of touching
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the binding counts as released even if a later
    // step throws.
    this.target = null;

    // After this the activity's view fields are null, so any code in the activity that touches
    // them after unbind meets a NullPointerException.
    target.tvChineseSpellTitle = null;
    target.tvChineseSpellCiyu = null;
    target.ivChineseSpellRecordFinish = null;
    target.tvChineseSpellRecordFinish = null;
    target.ivChineseSpellPlayPlay = null;
    target.ivChineseSpellListener = null;
    target.tvChineseSpellLiju = null;
    target.ivChineseSpellRecordFinishBottom = null;
    target.tvChineseSpellRecordFinishBottom = null;
    target.ivChineseSpellPlayPlayBottom = null;
    target.ivChineseSpellListenerBottom = null;
    target.beforeImage = null;
    target.nextImage = null;

    // Removing each listener drops the anonymous listener, which holds the activity through the
    // final target captured by the constructor.
    ivChineseSpellRecordFinishView.setOnClickListener(null);
    ivChineseSpellRecordFinishView = null;
    tvChineseSpellRecordFinishView.setOnClickListener(null);
    tvChineseSpellRecordFinishView = null;
    ivChineseSpellPlayPlayView.setOnClickListener(null);
    ivChineseSpellPlayPlayView = null;
    ivChineseSpellListenerView.setOnClickListener(null);
    ivChineseSpellListenerView = null;
    ivChineseSpellRecordFinishBottomView.setOnClickListener(null);
    ivChineseSpellRecordFinishBottomView = null;
    tvChineseSpellRecordFinishBottomView.setOnClickListener(null);
    tvChineseSpellRecordFinishBottomView = null;
    ivChineseSpellPlayPlayBottomView.setOnClickListener(null);
    ivChineseSpellPlayPlayBottomView = null;
    ivChineseSpellListenerBottomView.setOnClickListener(null);
    ivChineseSpellListenerBottomView = null;
    beforeImageView.setOnClickListener(null);
    beforeImageView = null;
    nextImageView.setOnClickListener(null);
    nextImageView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
