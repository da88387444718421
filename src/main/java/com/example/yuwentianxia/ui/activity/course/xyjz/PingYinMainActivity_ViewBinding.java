/*
 * Connects PingYinMainActivity's bound view fields and its onViewClicked handler to the views of a
 * layout, and disconnects them in unbind. The constructor looks up each view by id and fails with
 * a message naming the field if a required view is missing or has the wrong type. It routes clicks
 * on rl_play, iv_tbjc_back and iv_evaluate to onViewClicked through DebouncingOnClickListener. The
 * three click views are kept so that unbind can remove their listeners, and unbind may run only
 * once.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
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

public class PingYinMainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  private PingYinMainActivity target;

  /**
   * These three views are held only so that unbind can detach their click listeners.
   */
  private View rlPlayClickView;
  private View tbjcBackClickView;
  private View evaluateClickView;

  @UiThread
  public PingYinMainActivity_ViewBinding(PingYinMainActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingYinMainActivity_ViewBinding(final PingYinMainActivity target, View source) {
    this.target = target;

    View view;
    target.ivCourseImg = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'ivCourseImg'", ImageView.class);
    target.videoplayerVideo = Utils.findRequiredViewAsType(source, R.id.videoplayer_video, "field 'videoplayerVideo'", JCSimple.class);
    target.tvStudyNum = Utils.findRequiredViewAsType(source, R.id.tv_study_num, "field 'tvStudyNum'", TextView.class);
    target.tvStudyCourseName = Utils.findRequiredViewAsType(source, R.id.tv_study_course_name, "field 'tvStudyCourseName'", TextView.class);
    target.ratingBarTbjc = Utils.findRequiredViewAsType(source, R.id.ratingBar_tbjc, "field 'ratingBarTbjc'", ScaleRatingBar.class);
    target.tvStudyCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_study_comments_num, "field 'tvStudyCommentsNum'", TextView.class);
    target.radiobtnMyMulu = Utils.findRequiredViewAsType(source, R.id.radiobtn_my_mulu, "field 'radiobtnMyMulu'", RadioButton.class);
    target.vMyMulu = Utils.findRequiredView(source, R.id.v_my_mulu, "field 'vMyMulu'");
    target.radiobtnMyKechengjieshao = Utils.findRequiredViewAsType(source, R.id.radiobtn_my_kechengjieshao, "field 'radiobtnMyKechengjieshao'", RadioButton.class);
    target.vMyKechengjieshao = Utils.findRequiredView(source, R.id.v_my_kechengjieshao, "field 'vMyKechengjieshao'");
    target.radiobtnMyPingjia = Utils.findRequiredViewAsType(source, R.id.radiobtn_my_pingjia, "field 'radiobtnMyPingjia'", RadioButton.class);
    target.vMyPingjia = Utils.findRequiredView(source, R.id.v_my_pingjia, "field 'vMyPingjia'");
    target.radiobtnMyLaoshi = Utils.findRequiredViewAsType(source, R.id.radiobtn_my_laoshi, "field 'radiobtnMyLaoshi'", RadioButton.class);
    target.vMyLaoshi = Utils.findRequiredView(source, R.id.v_my_laoshi, "field 'vMyLaoshi'");
    // rl_play is both a field and a click target. It is looked up once as a plain View, then cast
    // to RelativeLayout for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_play, "field 'rlPlay' and method 'onViewClicked'");
    target.rlPlay = Utils.castView(view, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    rlPlayClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one. This keeps a quick double tap from, for example, starting two evaluation screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv_tbjc_back and iv_evaluate have no fields, so only their listeners are set.
    view = Utils.findRequiredView(source, R.id.iv_tbjc_back, "method 'onViewClicked'");
    tbjcBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_evaluate, "method 'onViewClicked'");
    evaluateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PingYinMainActivity target = this.target;
    // A second unbind throws here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null and must not be used.
    target.ivCourseImg = null;
    target.videoplayerVideo = null;
    target.tvStudyNum = null;
    target.tvStudyCourseName = null;
    target.ratingBarTbjc = null;
    target.tvStudyCommentsNum = null;
    target.radiobtnMyMulu = null;
    target.vMyMulu = null;
    target.radiobtnMyKechengjieshao = null;
    target.vMyKechengjieshao = null;
    target.radiobtnMyPingjia = null;
    target.vMyPingjia = null;
    target.radiobtnMyLaoshi = null;
    target.vMyLaoshi = null;
    target.rlPlay = null;

    // Removing the listeners drops the references that the anonymous listeners hold from each view
    // back to the activity.
    rlPlayClickView.setOnClickListener(null);
    rlPlayClickView = null;
    tbjcBackClickView.setOnClickListener(null);
    tbjcBackClickView = null;
    evaluateClickView.setOnClickListener(null);
    evaluateClickView = null;
  }
}
