/*
 * Binds the seven view fields of Gold_RechargeActivity to views found by id under a root view, and
 * clears them all on unbind. The one-argument constructor uses the activity's decor view as that
 * root. Each lookup is a required one, so a missing id or a view of the wrong type fails during
 * binding instead of leaving a null field.
 */
package com.example.yuwentianxia.ui.activity.mine.gold;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class Gold_RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared.
   */
  private Gold_RechargeActivity target;

  @UiThread
  public Gold_RechargeActivity_ViewBinding(Gold_RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Gold_RechargeActivity_ViewBinding(Gold_RechargeActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.edittextGoldnum = Utils.findRequiredViewAsType(source, R.id.edittext_goldnum, "field 'edittextGoldnum'", EditText.class);
    target.tvGoldnum = Utils.findRequiredViewAsType(source, R.id.tv_goldnum, "field 'tvGoldnum'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tiele = Utils.findRequiredViewAsType(source, R.id.tiele, "field 'tiele'", LinearLayout.class);
    target.rlGoldRecharge = Utils.findRequiredViewAsType(source, R.id.rl_gold_recharge, "field 'rlGoldRecharge'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local, then setting the field to null before clearing the views, makes
    // a second unbind call throw instead of running twice.
    Gold_RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.back = null;
    target.edittextGoldnum = null;
    target.tvGoldnum = null;
    target.tvPay = null;
    target.tiele = null;
    target.rlGoldRecharge = null;
  }
}
