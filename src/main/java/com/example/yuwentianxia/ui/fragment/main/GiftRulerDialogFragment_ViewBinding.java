/*
 * Looks up the gift dialog's TextView and RelativeLayout by id and stores them in the target's
 * fields. unbind sets both fields to null and can run only once.
 */
package com.example.yuwentianxia.ui.fragment.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class GiftRulerDialogFragment_ViewBinding implements Unbinder {
  private GiftRulerDialogFragment target;

  @UiThread
  public GiftRulerDialogFragment_ViewBinding(GiftRulerDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.rl_share_delete = Utils.findRequiredViewAsType(source, R.id.rl_share_delete, "field 'rl_share_delete'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftRulerDialogFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.context = null;
    target.rl_share_delete = null;
  }
}
