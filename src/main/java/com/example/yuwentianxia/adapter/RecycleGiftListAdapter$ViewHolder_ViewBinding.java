/*
 * Connects the gift-row holder's five view fields to their views in an inflated row and later
 * clears them. The constructor looks up each required id under the source view; unbind drops the
 * target and nulls the fields, and it throws if called a second time.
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

public class RecycleGiftListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which lets a repeated unbind call be
   * detected.
   */
  private RecycleGiftListAdapter.ViewHolder target;

  @UiThread
  public RecycleGiftListAdapter$ViewHolder_ViewBinding(RecycleGiftListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing view or one of the wrong type fails with a message naming the field.
    target.ivGiftPic = Utils.findRequiredViewAsType(source, R.id.iv_gift_pic, "field 'ivGiftPic'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftPrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_price, "field 'tvGiftPrice'", TextView.class);
    target.tvGiftPriceSale = Utils.findRequiredViewAsType(source, R.id.tv_gift_price_sale, "field 'tvGiftPriceSale'", TextView.class);
    target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleGiftListAdapter.ViewHolder target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGiftPic = null;
    target.tvGiftName = null;
    target.tvGiftPrice = null;
    target.tvGiftPriceSale = null;
    target.listItem = null;
  }
}
