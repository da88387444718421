/*
 * Binds CourseTeacherMessageFragment's icon, name and introduction fields to their views by id,
 * and nulls all three on unbind.
 */
package com.example.yuwentianxia.ui.fragment.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class CourseTeacherMessageFragment_ViewBinding implements Unbinder {
  private CourseTeacherMessageFragment target;

  @UiThread
  public CourseTeacherMessageFragment_ViewBinding(CourseTeacherMessageFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view is of another type.
    target.ivLaoshiIcon = Utils.findRequiredViewAsType(source, R.id.iv_laoshi_icon, "field 'ivLaoshiIcon'", ImageView.class);
    target.tvLaoshiName = Utils.findRequiredViewAsType(source, R.id.tv_laoshi_name, "field 'tvLaoshiName'", TextView.class);
    target.tvLaoshiJianjie = Utils.findRequiredViewAsType(source, R.id.tv_laoshi_jianjie, "field 'tvLaoshiJianjie'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTeacherMessageFragment target = this.target;
    // Clearing target first makes any later unbind throw, so the fragment must unbind once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLaoshiIcon = null;
    target.tvLaoshiName = null;
    target.tvLaoshiJianjie = null;
  }
}
