/*
 * Binds the close icon and the text view of the notice dialog by id, failing if either is missing
 * or of the wrong type, and clears both on unbind.
 */
package com.example.yuwentianxia.ui.fragment.dayi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class DYPublishSuccessDialogFragment_ViewBinding implements Unbinder {
  private DYPublishSuccessDialogFragment target;

  @UiThread
  public DYPublishSuccessDialogFragment_ViewBinding(DYPublishSuccessDialogFragment target,
      View source) {
    this.target = target;

    target.ivDyDelete = Utils.findRequiredViewAsType(source, R.id.iv_dy_delete, "field 'ivDyDelete'", ImageView.class);
    target.tvContextT = Utils.findRequiredViewAsType(source, R.id.tv_context_t, "field 'tvContextT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DYPublishSuccessDialogFragment target = this.target;
    // A second unbind throws because the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDyDelete = null;
    target.tvContextT = null;
  }
}
