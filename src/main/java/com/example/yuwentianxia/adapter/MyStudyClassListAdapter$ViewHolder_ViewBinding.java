/*
 * Sets each view field of a MyStudyClassListAdapter.ViewHolder from a row view by id, and nulls
 * them again in unbind. Construction fails at once if any id is absent or its view has a different
 * class than the field.
 */
package com.example.yuwentianxia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;
import com.willy.ratingbar.ScaleRatingBar;

public class MyStudyClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind, which makes any later unbind throw.
   */
  private MyStudyClassListAdapter.ViewHolder target;

  @UiThread
  public MyStudyClassListAdapter$ViewHolder_ViewBinding(MyStudyClassListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listItem'", RelativeLayout.class);
    target.ivMyClass = Utils.findRequiredViewAsType(source, R.id.iv_my_class, "field 'ivMyClass'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.ratingBarClass = Utils.findRequiredViewAsType(source, R.id.ratingBar_class, "field 'ratingBarClass'", ScaleRatingBar.class);
    target.tvMyClassTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_my_class_teacher_name, "field 'tvMyClassTeacherName'", TextView.class);
    target.tvMyClassNum = Utils.findRequiredViewAsType(source, R.id.tv_my_class_num, "field 'tvMyClassNum'", TextView.class);
    // The field name teacherPicture differs from the id icon_teacher. Renaming either side means
    // keeping this lookup and the @BindView annotation on the holder in step.
    target.teacherPicture = Utils.findRequiredViewAsType(source, R.id.icon_teacher, "field 'teacherPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStudyClassListAdapter.ViewHolder target = this.target;
    // The check is made on the saved reference, so only the first call clears the fields and each
    // later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItem = null;
    target.ivMyClass = null;
    target.tvCourseName = null;
    target.ratingBarClass = null;
    target.tvMyClassTeacherName = null;
    target.tvMyClassNum = null;
    target.teacherPicture = null;
  }
}
