/*
 * Binds the order screen's views to fields of a GiftOrderActivity and sends clicks on five views
 * to its onViewClicked(View), then undoes both in unbind. The constructor looks up each view by
 * resource id under the source view. Each lookup fails at once if the view is missing or has the
 * wrong type. The clickable views are kept in fields so that unbind can detach their listeners.
 * unbind works once per binding: it clears target first, so a second call throws.
 */
package com.example.yuwentianxia.ui.activity.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class GiftOrderActivity_ViewBinding implements Unbinder {
  private GiftOrderActivity target;

  /**
   * These view fields exist only so unbind can reach the click targets again and remove their
   * listeners.
   */
  private View viewBack;

  private View viewBuy;

  private View viewAddress;

  private View viewSub;

  private View viewAdd;

  @UiThread
  public GiftOrderActivity_ViewBinding(GiftOrderActivity target) {
    // The window's decor view is the root of the whole activity layout, so every id bound below
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftOrderActivity_ViewBinding(final GiftOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // string names the field in that error message.
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressMore = Utils.findRequiredViewAsType(source, R.id.tv_address_more, "field 'tvAddressMore'", TextView.class);
    target.tvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'tvConsigneeName'", TextView.class);
    target.tvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consignee_phone, "field 'tvConsigneePhone'", TextView.class);
    target.ivGiftPic = Utils.findRequiredViewAsType(source, R.id.iv_gift_pic, "field 'ivGiftPic'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftPrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_price, "field 'tvGiftPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ckDikou = Utils.findRequiredViewAsType(source, R.id.ck_dikou, "field 'ckDikou'", Switch.class);
    target.tvDikouNum = Utils.findRequiredViewAsType(source, R.id.tv_dikou_num, "field 'tvDikouNum'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.gift_price, "field 'price'", TextView.class);
    // All five click targets share one handler; the clicked View is passed through so
    // onViewClicked can tell the sources apart.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener suppresses repeat clicks delivered in quick succession, so a fast
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sub, "method 'onViewClicked'");
    viewSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftOrderActivity target = this.target;
    // A null target means unbind already ran; the call fails rather than clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field, so a repeated call hits the check above.
    this.target = null;

    target.tvAllPrice = null;
    target.tvAddress = null;
    target.tvAddressMore = null;
    target.tvConsigneeName = null;
    target.tvConsigneePhone = null;
    target.ivGiftPic = null;
    target.tvGiftName = null;
    target.tvGiftPrice = null;
    target.tvNumber = null;
    target.ckDikou = null;
    target.tvDikouNum = null;
    target.price = null;

    // Removing the listeners drops the anonymous classes, which each hold the activity through the
    // captured target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewSub.setOnClickListener(null);
    viewSub = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
