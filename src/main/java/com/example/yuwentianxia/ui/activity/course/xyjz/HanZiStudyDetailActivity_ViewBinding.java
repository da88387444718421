/*
 * Looks up the views of a HanZiStudyDetailActivity's layout and stores them in the activity's
 * fields. Clicks on six of those views are routed to the activity's single onViewClicked method,
 * which has to tell them apart by the View it receives. The one-argument constructor binds against
 * the window's decor view, so the content must already be set. unbind reverses both steps: it
 * nulls every view field and removes the six click listeners, and it may succeed only once.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class HanZiStudyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks this binding as already released.
   */
  private HanZiStudyDetailActivity target;

  /**
   * Kept only so that unbind can detach the click listener from this view; the same holds for the
   * five view fields below.
   */
  private View view7f090464;

  private View view7f090199;

  private View view7f0901f6;

  private View view7f090049;

  private View view7f090460;

  private View view7f090462;

  @UiThread
  public HanZiStudyDetailActivity_ViewBinding(HanZiStudyDetailActivity target) {
    // The decor view is the root of the whole window, so every id looked up below must already
    // exist in the content set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HanZiStudyDetailActivity_ViewBinding(final HanZiStudyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view is of
    // another class; the quoted text only names the field in that error message.
    target.tvChineseCmKnowTimer = Utils.findRequiredViewAsType(source, R.id.tv_chinese_cm_know_timer, "field 'tvChineseCmKnowTimer'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    // A view that both fills a field and gets a click handler is fetched once as a plain View and
    // then cast, so the same object lands in the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_chinese_next, "field 'tvChineseNext' and method 'onViewClicked'");
    target.tvChineseNext = Utils.castView(view, R.id.tv_chinese_next, "field 'tvChineseNext'", TextView.class);
    view7f090464 = view;
    // DebouncingOnClickListener ignores further clicks until the main loop re-enables it after the
    // first one, so a quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chinese_everyday_img, "field 'ivChineseEverydayImg' and method 'onViewClicked'");
    target.ivChineseEverydayImg = Utils.castView(view, R.id.iv_chinese_everyday_img, "field 'ivChineseEverydayImg'", ImageView.class);
    view7f090199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivChineseEverydayRead = Utils.findRequiredViewAsType(source, R.id.iv_chinese_everyday_read, "field 'ivChineseEverydayRead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pinyin, "field 'ivPinyin' and method 'onViewClicked'");
    target.ivPinyin = Utils.castView(view, R.id.iv_pinyin, "field 'ivPinyin'", ImageView.class);
    view7f0901f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlChineseEverydayMiaoshu = Utils.findRequiredViewAsType(source, R.id.rl_chinese_everyday_miaoshu, "field 'rlChineseEverydayMiaoshu'", RelativeLayout.class);
    target.tvChineseEverydayMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_chinese_everyday_miaoshu, "field 'tvChineseEverydayMiaoshu'", TextView.class);
    target.radiobtnJiben = Utils.findRequiredViewAsType(source, R.id.radiobtn_jiben, "field 'radiobtnJiben'", RadioButton.class);
    target.radiobtnWanzheng = Utils.findRequiredViewAsType(source, R.id.radiobtn_wanzheng, "field 'radiobtnWanzheng'", RadioButton.class);
    target.radiobtnChengyu = Utils.findRequiredViewAsType(source, R.id.radiobtn_chengyu, "field 'radiobtnChengyu'", RadioButton.class);
    target.radiobtnShouxie = Utils.findRequiredViewAsType(source, R.id.radiobtn_shouxie, "field 'radiobtnShouxie'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_mp4, "field 'videoPlayer'", TextView.class);
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_chinese_everyday_select, "field 'relativeLayout'", RelativeLayout.class);
    // The back, false and true views get a listener but no field, so the activity can reach them
    // only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chinese_everyday_false, "method 'onViewClicked'");
    view7f090460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chinese_everyday_true, "method 'onViewClicked'");
    view7f090462 = view;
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
    HanZiStudyDetailActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later call hits the check above.
    this.target = null;

    target.tvChineseCmKnowTimer = null;
    target.ivShare = null;
    target.tvChineseNext = null;
    target.ivChineseEverydayImg = null;
    target.ivChineseEverydayRead = null;
    target.ivPinyin = null;
    target.rlChineseEverydayMiaoshu = null;
    target.tvChineseEverydayMiaoshu = null;
    target.radiobtnJiben = null;
    target.radiobtnWanzheng = null;
    target.radiobtnChengyu = null;
    target.radiobtnShouxie = null;
    target.radiogroup = null;
    target.tvContent = null;
    target.videoPlayer = null;
    target.videoPlay = null;
    target.relativeLayout = null;

    // Each listener captures the target activity, so leaving it on a view would keep the activity
    // reachable through that view.
    view7f090464.setOnClickListener(null);
    view7f090464 = null;
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
    view7f0901f6.setOnClickListener(null);
    view7f0901f6 = null;
    view7f090049.setOnClickListener(null);
    view7f090049 = null;
    view7f090460.setOnClickListener(null);
    view7f090460 = null;
    view7f090462.setOnClickListener(null);
    view7f090462 = null;
  }
}
