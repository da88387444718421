/*
 * Finds the four views the check-in success dialog uses (close icon, day-count text, coin-count
 * text and confirm text) and assigns them straight to its package-visible fields. The fragment
 * calls unbind from onDestroyView to null them again.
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

public class MyClockInSuccessFragment_ViewBinding implements Unbinder {
  private MyClockInSuccessFragment target;

  @UiThread
  public MyClockInSuccessFragment_ViewBinding(MyClockInSuccessFragment target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view that is not of the given type, throws with
    // the quoted field name in the message.
    target.ivCydkDismiss = Utils.findRequiredViewAsType(source, R.id.iv_cydk_dismiss, "field 'ivCydkDismiss'", ImageView.class);
    target.tvCydkSuccessDaycount = Utils.findRequiredViewAsType(source, R.id.tv_cydk_success_daycount, "field 'tvCydkSuccessDaycount'", TextView.class);
    target.tvCydkSuccessGoldcount = Utils.findRequiredViewAsType(source, R.id.tv_cydk_success_goldcount, "field 'tvCydkSuccessGoldcount'", TextView.class);
    target.tvCydkSuccessSure = Utils.findRequiredViewAsType(source, R.id.tv_cydk_success_sure, "field 'tvCydkSuccessSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClockInSuccessFragment target = this.target;
    // The target reference is cleared before the fields are nulled, so unbinding the same binding
    // twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCydkDismiss = null;
    target.tvCydkSuccessDaycount = null;
    target.tvCydkSuccessGoldcount = null;
    target.tvCydkSuccessSure = null;
  }
}
