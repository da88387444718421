/*
 * Wires SelfSelectIconFragment's three Button fields to the views with ids cancel, tv_paizhao and
 * tv_xiangce inside the given root view, and unbind sets those fields back to null. ButterKnife's
 * Utils.findRequiredViewAsType throws when an id is missing or its view is not a Button, and names
 * the field in the message.
 */
package com.example.yuwentianxia.ui.fragment.self;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class SelfSelectIconFragment_ViewBinding implements Unbinder {
  private SelfSelectIconFragment target;

  @UiThread
  public SelfSelectIconFragment_ViewBinding(SelfSelectIconFragment target, View source) {
    this.target = target;

    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.tvPaizhao = Utils.findRequiredViewAsType(source, R.id.tv_paizhao, "field 'tvPaizhao'", Button.class);
    target.tvXiangce = Utils.findRequiredViewAsType(source, R.id.tv_xiangce, "field 'tvXiangce'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfSelectIconFragment target = this.target;
    // Because the first unbind clears target, a second call throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.tvPaizhao = null;
    target.tvXiangce = null;
  }
}
