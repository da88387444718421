/*
 * Fills PayMoneyToMyClockInFragment's ivPayMoneyDelete image view and tvPayMoneyGo text view from
 * its inflated layout, and nulls them again on unbind. Both lookups are required and type-checked,
 * so a missing or wrongly typed view throws and names the field.
 */
package com.example.yuwentianxia.ui.fragment.cydk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class PayMoneyToMyClockInFragment_ViewBinding implements Unbinder {
  private PayMoneyToMyClockInFragment target;

  @UiThread
  public PayMoneyToMyClockInFragment_ViewBinding(PayMoneyToMyClockInFragment target, View source) {
    this.target = target;

    target.ivPayMoneyDelete = Utils.findRequiredViewAsType(source, R.id.iv_pay_money_delete, "field 'ivPayMoneyDelete'", ImageView.class);
    target.tvPayMoneyGo = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_go, "field 'tvPayMoneyGo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMoneyToMyClockInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind call fail fast instead of clearing the fields
    // again.
    this.target = null;

    target.ivPayMoneyDelete = null;
    target.tvPayMoneyGo = null;
  }
}
