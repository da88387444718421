/*
 * Finds the back button, the publish button, the share row and the two labels in the activity's
 * view tree and assigns them to its fields, then clears all five on unbind.
 */
package com.example.yuwentianxia.ui.activity.luyin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class Lesson_Share_YunXueActivity_ViewBinding implements Unbinder {
  private Lesson_Share_YunXueActivity target;

  @UiThread
  public Lesson_Share_YunXueActivity_ViewBinding(Lesson_Share_YunXueActivity target) {
    // Starts the search at the decor view, so any view set through setContentView can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Lesson_Share_YunXueActivity_ViewBinding(Lesson_Share_YunXueActivity target, View source) {
    this.target = target;

    // back and publish are TextViews here, so the layout must declare these ids as TextView or a
    // subclass, or findRequiredViewAsType throws.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.publish = Utils.findRequiredViewAsType(source, R.id.publish, "field 'publish'", TextView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    target.tvClessName = Utils.findRequiredViewAsType(source, R.id.tv_clessName, "field 'tvClessName'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Lesson_Share_YunXueActivity target = this.target;
    // Guards against a second unbind. Target is set to null on the first call, so calling again
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.publish = null;
    target.rlShare = null;
    target.tvClessName = null;
    target.tvCourseName = null;
  }
}
