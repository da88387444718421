/*
 * Binds the file-type icon, the click icon, the file-name text and the row container of
 * RecycleWZSXListAdapter's holder to views by id. Each lookup throws an exception naming the field
 * if the layout lacks the id or holds another view type. unbind clears the holder reference and
 * the four fields.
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

public class RecycleWZSXListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecycleWZSXListAdapter.ViewHolder target;

  @UiThread
  public RecycleWZSXListAdapter$ViewHolder_ViewBinding(RecycleWZSXListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivFileType = Utils.findRequiredViewAsType(source, R.id.iv_file_type, "field 'ivFileType'", ImageView.class);
    target.ivClick = Utils.findRequiredViewAsType(source, R.id.iv_click, "field 'ivClick'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleWZSXListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the null check above
    // and throws.
    this.target = null;

    target.ivFileType = null;
    target.ivClick = null;
    target.tvFileName = null;
    target.listItem = null;
  }
}
