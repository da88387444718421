/*
 * Fills three fields of a VersionNewDialogFragment with views looked up by id from the given root,
 * checking that each view exists and has the expected type. unbind clears those fields again.
 */
package com.example.yuwentianxia.ui.fragment.self;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class VersionNewDialogFragment_ViewBinding implements Unbinder {
  private VersionNewDialogFragment target;

  @UiThread
  public VersionNewDialogFragment_ViewBinding(VersionNewDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another class, and the
    // quoted field description is used in that error.
    target.rlVersionDelete = Utils.findRequiredViewAsType(source, R.id.iv_version_delete, "field 'rlVersionDelete'", ImageView.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", ImageView.class);
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionNewDialogFragment target = this.target;
    // The target is nulled before the fields are cleared, so unbind works once and a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlVersionDelete = null;
    target.update = null;
    target.context = null;
  }
}
