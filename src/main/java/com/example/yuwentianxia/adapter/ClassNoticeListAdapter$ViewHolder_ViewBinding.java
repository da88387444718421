/*
 * Binds and releases the views of ClassNoticeListAdapter.ViewHolder. The constructor looks up each
 * required view in source by id and assigns it to the matching holder field. unbind nulls those
 * fields and the target. ButterKnife.bind in the holder finds this class by its name, so the field
 * names here must match the holder's.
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

public class ClassNoticeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassNoticeListAdapter.ViewHolder target;

  @UiThread
  public ClassNoticeListAdapter$ViewHolder_ViewBinding(ClassNoticeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and names
    // the field from the description string.
    target.classNoticeItemFlagIv = Utils.findRequiredViewAsType(source, R.id.class_notice_item_flag_iv, "field 'classNoticeItemFlagIv'", ImageView.class);
    target.rlDot = Utils.findRequiredViewAsType(source, R.id.rl_dot, "field 'rlDot'", RelativeLayout.class);
    target.classNoticeItemDateTv = Utils.findRequiredViewAsType(source, R.id.class_notice_item_date_tv, "field 'classNoticeItemDateTv'", TextView.class);
    target.classNoticeItemTypeTv = Utils.findRequiredViewAsType(source, R.id.class_notice_item_type_tv, "field 'classNoticeItemTypeTv'", TextView.class);
    target.classNoticeItemTitleTv = Utils.findRequiredViewAsType(source, R.id.class_notice_item_title_tv, "field 'classNoticeItemTitleTv'", TextView.class);
    target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassNoticeListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classNoticeItemFlagIv = null;
    target.rlDot = null;
    target.classNoticeItemDateTv = null;
    target.classNoticeItemTypeTv = null;
    target.classNoticeItemTitleTv = null;
    target.listItem = null;
  }
}
