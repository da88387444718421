/*
 * Binds the four text views of the English word test submit dialog from a given root view into the
 * dialog's fields, and clears those fields again on unbind. Each lookup checks both id and widget
 * type, so a missing or mistyped view fails at bind time. Unbind works once only: it nulls the
 * target first, so a second call finds it gone and throws.
 */
package com.example.yuwentianxia.ui.fragment.menu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class EnglishWordTestSubmitDialogFragment_ViewBinding implements Unbinder {
  private EnglishWordTestSubmitDialogFragment target;

  @UiThread
  public EnglishWordTestSubmitDialogFragment_ViewBinding(EnglishWordTestSubmitDialogFragment target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnglishWordTestSubmitDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.context = null;
    target.tvCancel = null;
    target.tvSure = null;
  }
}
