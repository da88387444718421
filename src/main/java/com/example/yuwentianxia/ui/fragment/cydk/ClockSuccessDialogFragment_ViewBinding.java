/*
 * Assigns the dialog's confirm text view and close image view from the inflated layout, and nulls
 * both on unbind. If either id is missing or has a different view type, ButterKnife throws and
 * names the field.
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

public class ClockSuccessDialogFragment_ViewBinding implements Unbinder {
  private ClockSuccessDialogFragment target;

  @UiThread
  public ClockSuccessDialogFragment_ViewBinding(ClockSuccessDialogFragment target, View source) {
    this.target = target;

    target.btnTrue = Utils.findRequiredViewAsType(source, R.id.btn_true, "field 'btnTrue'", TextView.class);
    target.ivShareDelete = Utils.findRequiredViewAsType(source, R.id.iv_share_delete, "field 'ivShareDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockSuccessDialogFragment target = this.target;
    // Because target is set to null before the fields are cleared, calling unbind a second time
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTrue = null;
    target.ivShareDelete = null;
  }
}
