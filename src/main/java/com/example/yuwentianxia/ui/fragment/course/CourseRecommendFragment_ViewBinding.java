/*
 * Connects a CourseRecommendFragment's text view field to the view with id tv_course_recommend in
 * the inflated layout, and clears that field again when unbind is called.
 */
package com.example.yuwentianxia.ui.fragment.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class CourseRecommendFragment_ViewBinding implements Unbinder {
  private CourseRecommendFragment target;

  @UiThread
  public CourseRecommendFragment_ViewBinding(CourseRecommendFragment target, View source) {
    this.target = target;

    target.tvCourseRecommend = Utils.findRequiredViewAsType(source, R.id.tv_course_recommend, "field 'tvCourseRecommend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRecommendFragment target = this.target;
    // A second unbind call finds target already nulled and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseRecommend = null;
  }
}
