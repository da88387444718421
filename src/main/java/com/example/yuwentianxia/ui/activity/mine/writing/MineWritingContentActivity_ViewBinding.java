/*
 * Connects MineWritingContentActivity's eleven view fields to the views in its layout and later
 * disconnects them. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any root it is given. Both look up each field by id and check its
 * type. unbind clears the activity reference first, so a second unbind throws instead of touching
 * the fields again.
 */
package com.example.yuwentianxia.ui.activity.mine.writing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.GridViewNoScroll;

public class MineWritingContentActivity_ViewBinding implements Unbinder {
  /**
   * This reference is kept until unbind, which sets it to null to mark the bindings as cleared.
   */
  private MineWritingContentActivity target;

  @UiThread
  public MineWritingContentActivity_ViewBinding(MineWritingContentActivity target) {
    // Using the decor view means the layout must already be set on the window, as onCreate does by
    // calling setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWritingContentActivity_ViewBinding(MineWritingContentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view is not the
    // expected class, and the quoted field name appears in that error.
    target.studentImage = Utils.findRequiredViewAsType(source, R.id.writing_content_student_image, "field 'studentImage'", ImageView.class);
    target.studentName = Utils.findRequiredViewAsType(source, R.id.writing_content_student_name, "field 'studentName'", TextView.class);
    target.studentDate = Utils.findRequiredViewAsType(source, R.id.writing_content_student_date, "field 'studentDate'", TextView.class);
    target.studentContent = Utils.findRequiredViewAsType(source, R.id.writing_content_student, "field 'studentContent'", TextView.class);
    target.listViewNoScroll = Utils.findRequiredViewAsType(source, R.id.writing_content_list_picture, "field 'listViewNoScroll'", GridViewNoScroll.class);
    target.teacherImage = Utils.findRequiredViewAsType(source, R.id.writing_content_teacher_image, "field 'teacherImage'", ImageView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.writing_content_teacher_name, "field 'teacherName'", TextView.class);
    target.teacherDate = Utils.findRequiredViewAsType(source, R.id.writing_content_teacher_date, "field 'teacherDate'", TextView.class);
    target.teacherContent = Utils.findRequiredViewAsType(source, R.id.writing_content_teacher, "field 'teacherContent'", TextView.class);
    target.teacherLinear = Utils.findRequiredViewAsType(source, R.id.mine_writing_teacher_linear, "field 'teacherLinear'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWritingContentActivity target = this.target;
    // Guards against a second unbind, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references; no listeners were set in this
    // binding, so nothing else needs detaching.
    target.studentImage = null;
    target.studentName = null;
    target.studentDate = null;
    target.studentContent = null;
    target.listViewNoScroll = null;
    target.teacherImage = null;
    target.teacherName = null;
    target.teacherDate = null;
    target.teacherContent = null;
    target.teacherLinear = null;
    target.back = null;
  }
}
