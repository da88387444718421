/*
 * Binds the course picture, course name, module name and clickable row container of a search
 * result holder by id, and clears all four on unbind. Utils.findRequiredViewAsType fails at
 * construction when a view is missing or has another type. Unbind can run only once, because the
 * target reference is nulled first and a second call throws IllegalStateException.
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

public class RecycleSearchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecycleSearchListAdapter.ViewHolder target;

  @UiThread
  public RecycleSearchListAdapter$ViewHolder_ViewBinding(RecycleSearchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_course_pic, "field 'ivCoursePic'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvModuleName = Utils.findRequiredViewAsType(source, R.id.tv_module_name, "field 'tvModuleName'", TextView.class);
    target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleSearchListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields marks the binding as cleared, so that a later call is
    // rejected.
    this.target = null;

    target.ivCoursePic = null;
    target.tvCourseName = null;
    target.tvModuleName = null;
    target.listItem = null;
  }
}
