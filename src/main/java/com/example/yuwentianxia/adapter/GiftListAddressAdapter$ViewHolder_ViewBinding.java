/*
 * Sets each view field of a GiftListAddressAdapter.ViewHolder from the inflated row by id, and
 * sets those fields back to null on unbind. The constructor looks up every id in the given source
 * view. It fails right away if an id is missing or its view has the wrong class. unbind drops the
 * holder reference before clearing the fields, so a second call throws instead of clearing twice.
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
import com.example.yuwentianxia.custemview.SwipeLayout;

public class GiftListAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards is what marks the bindings
   * as cleared.
   */
  private GiftListAddressAdapter.ViewHolder target;

  @UiThread
  public GiftListAddressAdapter$ViewHolder_ViewBinding(GiftListAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes a field description that goes into the error when the id is absent from
    // the row or the view is not of the named class. A layout change that removes or retypes one
    // of these ids therefore fails here when the holder is built, not later at first use.
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivAddressBianji = Utils.findRequiredViewAsType(source, R.id.iv_address_bianji, "field 'ivAddressBianji'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listItem'", RelativeLayout.class);
    target.recyclerviewSwipe = Utils.findRequiredViewAsType(source, R.id.recyclerview_swipe, "field 'recyclerviewSwipe'", SwipeLayout.class);
    target.giftaddressgiftaddressItem = Utils.findRequiredViewAsType(source, R.id.giftaddress_item, "field 'giftaddressgiftaddressItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftListAddressAdapter.ViewHolder target = this.target;
    // The check is made on the saved reference, so the first unbind succeeds and every later one
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDefault = null;
    target.tvDelete = null;
    target.ivSelect = null;
    target.ivAddressBianji = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.listItem = null;
    target.recyclerviewSwipe = null;
    target.giftaddressgiftaddressItem = null;
  }
}
