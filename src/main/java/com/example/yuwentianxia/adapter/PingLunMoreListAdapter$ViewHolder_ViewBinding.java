/*
 * Connects the five views of a PingLunMoreListAdapter.ViewHolder to their ids in a row view and
 * releases them again. The constructor resolves each required id from source with a type check,
 * including the ScaleRatingBar. unbind nulls the same fields after clearing target, so it can run
 * only once per instance.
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

public class PingLunMoreListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PingLunMoreListAdapter.ViewHolder target;

  @UiThread
  public PingLunMoreListAdapter$ViewHolder_ViewBinding(PingLunMoreListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view found is of another class.
    target.ivPingjiaIcon = Utils.findRequiredViewAsType(source, R.id.iv_pingjia_icon, "field 'ivPingjiaIcon'", ImageView.class);
    target.tvPingjiaName = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_name, "field 'tvPingjiaName'", TextView.class);
    target.ratingBarPj = Utils.findRequiredViewAsType(source, R.id.ratingBar_pj, "field 'ratingBarPj'", ScaleRatingBar.class);
    target.tvPingjiaComments = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_comments, "field 'tvPingjiaComments'", TextView.class);
    target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    
    PingLunMoreListAdapter.ViewHolder target = this.target;
    // Guards against a double release, because the second call sees target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPingjiaIcon = null;
    target.tvPingjiaName = null;
    target.ratingBarPj = null;
    target.tvPingjiaComments = null;
    target.listItem = null;
  }
}
