/*
 * Looks up the back ImageView and the lv_gift_order ListView in the activity's view tree, stores
 * them in its fields, and clears them again on unbind.
 */
package com.example.yuwentianxia.ui.activity.mine.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class SelfGiftOrderListActivity_ViewBinding implements Unbinder {
  private SelfGiftOrderListActivity target;

  @UiThread
  public SelfGiftOrderListActivity_ViewBinding(SelfGiftOrderListActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfGiftOrderListActivity_ViewBinding(SelfGiftOrderListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.lvGiftOrder = Utils.findRequiredViewAsType(source, R.id.lv_gift_order, "field 'lvGiftOrder'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfGiftOrderListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.lvGiftOrder = null;
  }
}
