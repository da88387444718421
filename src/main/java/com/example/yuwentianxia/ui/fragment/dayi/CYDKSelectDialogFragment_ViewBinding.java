/*
 * Finds the cancel button and the four option buttons by id in the inflated layout and assigns
 * them to the fragment's fields. Each must exist and be a Button; unbind sets them back to null.
 */
package com.example.yuwentianxia.ui.fragment.dayi;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class CYDKSelectDialogFragment_ViewBinding implements Unbinder {
  private CYDKSelectDialogFragment target;

  @UiThread
  public CYDKSelectDialogFragment_ViewBinding(CYDKSelectDialogFragment target, View source) {
    this.target = target;

    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.tvPaizhao = Utils.findRequiredViewAsType(source, R.id.tv_paizhao, "field 'tvPaizhao'", Button.class);
    target.tvShipin = Utils.findRequiredViewAsType(source, R.id.tv_shipin, "field 'tvShipin'", Button.class);
    target.tvYuyin = Utils.findRequiredViewAsType(source, R.id.tv_yuyin, "field 'tvYuyin'", Button.class);
    target.tvTuku = Utils.findRequiredViewAsType(source, R.id.tv_tuku, "field 'tvTuku'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CYDKSelectDialogFragment target = this.target;
    // Throws if called twice, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.tvPaizhao = null;
    target.tvShipin = null;
    target.tvYuyin = null;
    target.tvTuku = null;
  }
}
