/*
 * Binds the five views of the report detail screen into the activity's fields by resource id and
 * type, with no click listeners. unbind may be called once; it nulls those fields and releases the
 * activity.
 */
package com.example.yuwentianxia.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.yuwentianxia.R;

public class LearningReportDetailActivity_ViewBinding implements Unbinder {
  private LearningReportDetailActivity target;

  @UiThread
  public LearningReportDetailActivity_ViewBinding(LearningReportDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must be inside the activity's
    // own window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningReportDetailActivity_ViewBinding(LearningReportDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has a different widget type.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningReportDetailActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.swipeToLoadLayout = null;
    target.tvCourseName = null;
    target.tvCourseTime = null;
  }
}
