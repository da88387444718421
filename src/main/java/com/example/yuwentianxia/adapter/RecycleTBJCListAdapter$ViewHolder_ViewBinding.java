/*
 * Binds the course image, the course name text and the row container of RecycleTBJCListAdapter's
 * holder to views by id, and clears them in unbind. Each lookup throws if the id is missing or the
 * view has another type. unbind throws if the bindings were already cleared.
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

public class RecycleTBJCListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecycleTBJCListAdapter.ViewHolder target;

  @UiThread
  public RecycleTBJCListAdapter$ViewHolder_ViewBinding(RecycleTBJCListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_course_pic, "field 'ivCoursePic'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleTBJCListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so this guard makes a second call fail rather than
    // pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoursePic = null;
    target.tvCourseName = null;
    target.listItem = null;
  }
}
