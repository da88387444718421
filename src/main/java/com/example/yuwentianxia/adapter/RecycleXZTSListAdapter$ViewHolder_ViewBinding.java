/*
 * Binds the course image, the course name text and the row container of RecycleXZTSListAdapter's
 * holder by id, and clears them on unbind. Each lookup throws an exception naming the field if the
 * layout lacks the id or holds another view type.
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

public class RecycleXZTSListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecycleXZTSListAdapter.ViewHolder target;

  @UiThread
  public RecycleXZTSListAdapter$ViewHolder_ViewBinding(RecycleXZTSListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_course_pic, "field 'ivCoursePic'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleXZTSListAdapter.ViewHolder target = this.target;
    // A second unbind call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoursePic = null;
    target.tvCourseName = null;
    target.listItem = null;
  }
}
