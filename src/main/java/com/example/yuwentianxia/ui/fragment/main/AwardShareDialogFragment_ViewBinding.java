/*
 * Looks up the four view fields of an AwardShareDialogFragment by id and type when constructed,
 * and nulls them again in unbind. A missing view or a wrong type stops binding with a message
 * naming the field. A second unbind throws, because the target has already been cleared.
 */
package com.example.yuwentianxia.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class AwardShareDialogFragment_ViewBinding implements Unbinder {
  private AwardShareDialogFragment target;

  @UiThread
  public AwardShareDialogFragment_ViewBinding(AwardShareDialogFragment target, View source) {
    this.target = target;

    // Each lookup is independent, so binding in an order different from the field declarations has
    // no effect.
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.btnTrue = Utils.findRequiredViewAsType(source, R.id.btn_true, "field 'btnTrue'", TextView.class);
    target.ivAwardDelete = Utils.findRequiredViewAsType(source, R.id.iv_award_delete, "field 'ivAwardDelete'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardShareDialogFragment target = this.target;
    // Fails on a repeat call, since target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.context = null;
    target.btnTrue = null;
    target.ivAwardDelete = null;
    target.imageView = null;
  }
}
