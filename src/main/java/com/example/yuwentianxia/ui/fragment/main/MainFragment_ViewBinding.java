/*
 * Connects MainFragment's view fields to the views inside an inflated layout and sends clicks on
 * three of those views to the fragment. The constructor looks up each view by id, checks its type,
 * and assigns it to the matching field on the target. For the message, footprint and search views,
 * it also stores the view locally and attaches a click listener that calls target.onViewClicked.
 * Create this object only after the layout exists, and call unbind exactly once; it clears the
 * fields and detaches the listeners.
 */
package com.example.yuwentianxia.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.GradationScrollView;
import com.example.yuwentianxia.custemview.GridViewNoScroll;
import com.zhouwei.mzbanner.MZBannerView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs, so a null value marks the binding as already cleared.
   */
  private MainFragment target;

  /**
   * Kept apart from the target's field so unbind can still reach the view to detach its listener;
   * the same holds for the two fields below.
   */
  private View rlMessageContentView;

  private View rlFootprintView;

  private View ivSearchView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text only names the field in that error.
    target.sclMain = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'sclMain'", GradationScrollView.class);
    target.vTitleAnchor = Utils.findRequiredView(source, R.id.v_title_anchor, "field 'vTitleAnchor'");
    target.ivMessageContent = Utils.findRequiredViewAsType(source, R.id.iv_message_content, "field 'ivMessageContent'", ImageView.class);
    target.tvMessageDot = Utils.findRequiredViewAsType(source, R.id.tv_message_dot, "field 'tvMessageDot'", TextView.class);
    // A single lookup feeds both the field and the listener, so the error text names both uses.
    view = Utils.findRequiredView(source, R.id.rl_message_content, "field 'rlMessageContent' and method 'onViewClicked'");
    target.rlMessageContent = Utils.castView(view, R.id.rl_message_content, "field 'rlMessageContent'", RelativeLayout.class);
    rlMessageContentView = view;
    // The debouncing base class drops rapid repeat clicks, so a fast double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same method, so the fragment must tell the views apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.ivFootprint = Utils.findRequiredViewAsType(source, R.id.iv_footprint, "field 'ivFootprint'", ImageView.class);
    target.tvFootprintDot = Utils.findRequiredViewAsType(source, R.id.tv_footprint_dot, "field 'tvFootprintDot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_footprint, "field 'rlFootprint' and method 'onViewClicked'");
    target.rlFootprint = Utils.castView(view, R.id.rl_footprint, "field 'rlFootprint'", RelativeLayout.class);
    rlFootprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleStudentName = Utils.findRequiredViewAsType(source, R.id.tv_title_student_name, "field 'tvTitleStudentName'", TextView.class);
    target.titleAnchor = Utils.findRequiredView(source, R.id.title_anchor, "field 'titleAnchor'");
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onViewClicked'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivStudentIcon = Utils.findRequiredViewAsType(source, R.id.iv_student_icon, "field 'ivStudentIcon'", ImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_student_gold_num, "field 'tvStudentGoldNum'", TextView.class);
    target.rollvpCourse = Utils.findRequiredViewAsType(source, R.id.rollvp_course, "field 'rollvpCourse'", MZBannerView.class);
    target.ivCourseBanner = Utils.findRequiredViewAsType(source, R.id.iv_course_banner, "field 'ivCourseBanner'", ImageView.class);
    target.gvnMenu = Utils.findRequiredViewAsType(source, R.id.gvn_menu, "field 'gvnMenu'", GridViewNoScroll.class);
    target.gvnCourse = Utils.findRequiredViewAsType(source, R.id.gvn_course, "field 'gvnCourse'", GridViewNoScroll.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.signText = Utils.findRequiredViewAsType(source, R.id.main_sign, "field 'signText'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipetoloadlayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second call to unbind fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is nulled, so the guard above trips even if a later
    // step throws.
    this.target = null;

    target.sclMain = null;
    target.vTitleAnchor = null;
    target.ivMessageContent = null;
    target.tvMessageDot = null;
    target.rlMessageContent = null;
    target.ivFootprint = null;
    target.tvFootprintDot = null;
    target.rlFootprint = null;
    target.tvTitleStudentName = null;
    target.titleAnchor = null;
    target.iv_search = null;
    target.ivStudentIcon = null;
    target.tvStudentName = null;
    target.tvStudentGoldNum = null;
    target.rollvpCourse = null;
    target.ivCourseBanner = null;
    target.gvnMenu = null;
    target.gvnCourse = null;
    target.rlHead = null;
    target.signText = null;
    target.swipeToLoadLayout = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // fragment.
    rlMessageContentView.setOnClickListener(null);
    rlMessageContentView = null;
    rlFootprintView.setOnClickListener(null);
    rlFootprintView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
