/*
 * Wires the class-detail screen's views from a layout tree into fields of ClassDetailActivity and
 * routes clicks on four views to its onViewClicked. The constructor fills every field at once,
 * from either the activity's decor view or a supplied root, and keeps its own references to the
 * four clickable views. unbind later clears those fields and detaches the listeners, so the
 * constructor runs first and each is called only once.
 */
package com.example.yuwentianxia.ui.activity.classmessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.yuwentianxia.custemview.JCSimple;
import com.willy.ratingbar.ScaleRatingBar;

public class ClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a second unbind call is
   * detected.
   */
  private ClassDetailActivity target;

  /**
   * Kept only so unbind can remove the listener; the same holds for the three click-view fields
   * below.
   */
  private View tvAddAllView;

  private View rlPlayView;

  private View ivZxbjBackView;

  private View ivShareView;

  @UiThread
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id; the quoted description names the field and method
    // in that error message.
    view = Utils.findRequiredView(source, R.id.tv_add_all, "field 'tvAddAll' and method 'onViewClicked'");
    target.tvAddAll = Utils.castView(view, R.id.tv_add_all, "field 'tvAddAll'", TextView.class);
    tvAddAllView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled
    // on the main thread, so a quick double tap on this view calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share one handler, which tells them apart by the id of the
        // passed view.
        target.onViewClicked(p0);
      }
    });
    // Finds and casts in one step, so a view of another class under this id throws here instead of
    // failing later.
    target.ivCourseImg = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'ivCourseImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_play, "field 'rlPlay' and method 'onViewClicked'");
    target.rlPlay = Utils.castView(view, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    rlPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoplayerVideo = Utils.findRequiredViewAsType(source, R.id.videoplayer_video, "field 'videoplayerVideo'", JCSimple.class);
    target.tvStudyNum = Utils.findRequiredViewAsType(source, R.id.tv_study_num, "field 'tvStudyNum'", TextView.class);
    target.tvStudyCourseName = Utils.findRequiredViewAsType(source, R.id.tv_study_course_name, "field 'tvStudyCourseName'", TextView.class);
    target.ratingBarBanjixiangqing = Utils.findRequiredViewAsType(source, R.id.ratingBar_banjixiangqing, "field 'ratingBarBanjixiangqing'", ScaleRatingBar.class);
    target.tvStudyCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_study_comments_num, "field 'tvStudyCommentsNum'", TextView.class);
    target.radiobtnMyBanjijieshao = Utils.findRequiredViewAsType(source, R.id.radiobtn_my_banjijieshao, "field 'radiobtnMyBanjijieshao'", RadioButton.class);
    // Kept as a plain View, so any view class is accepted for this id.
    target.vMyKechengjieshao = Utils.findRequiredView(source, R.id.v_my_kechengjieshao, "field 'vMyKechengjieshao'");
    target.radiobtnMyPingjia = Utils.findRequiredViewAsType(source, R.id.radiobtn_my_pingjia, "field 'radiobtnMyPingjia'", RadioButton.class);
    target.vMyPingjia = Utils.findRequiredView(source, R.id.v_my_pingjia, "field 'vMyPingjia'");
    target.radiobtnMyLaoshi = Utils.findRequiredViewAsType(source, R.id.radiobtn_my_laoshi, "field 'radiobtnMyLaoshi'", RadioButton.class);
    target.vMyLaoshi = Utils.findRequiredView(source, R.id.v_my_laoshi, "field 'vMyLaoshi'");
    target.postRadioGroup = Utils.findRequiredViewAsType(source, R.id.post_radio_group, "field 'postRadioGroup'", RadioGroup.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // Only a click handler is bound for this id; no activity field receives the view.
    view = Utils.findRequiredView(source, R.id.iv_zxbj_back, "method 'onViewClicked'");
    ivZxbjBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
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
    ClassDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled click-view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so the guard above trips on any later call.
    this.target = null;

    target.tvAddAll = null;
    target.ivCourseImg = null;
    target.rlPlay = null;
    target.videoplayerVideo = null;
    target.tvStudyNum = null;
    target.tvStudyCourseName = null;
    target.ratingBarBanjixiangqing = null;
    target.tvStudyCommentsNum = null;
    target.radiobtnMyBanjijieshao = null;
    target.vMyKechengjieshao = null;
    target.radiobtnMyPingjia = null;
    target.vMyPingjia = null;
    target.radiobtnMyLaoshi = null;
    target.vMyLaoshi = null;
    target.postRadioGroup = null;
    target.llContent = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep alive.
    tvAddAllView.setOnClickListener(null);
    tvAddAllView = null;
    rlPlayView.setOnClickListener(null);
    rlPlayView = null;
    ivZxbjBackView.setOnClickListener(null);
    ivZxbjBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
