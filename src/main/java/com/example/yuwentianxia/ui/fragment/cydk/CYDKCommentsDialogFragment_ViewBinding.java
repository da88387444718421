/*
 * Connects CYDKCommentsDialogFragment's four annotated fields to views in the inflated layout. The
 * cancel and send views also get click listeners that forward to the fragment's onClick. Those two
 * views are kept in fields so unbind can remove the listeners after clearing the fragment's
 * references.
 */
package com.example.yuwentianxia.ui.fragment.cydk;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class CYDKCommentsDialogFragment_ViewBinding implements Unbinder {
  private CYDKCommentsDialogFragment target;

  /**
   * Keeps the cancel view so unbind can detach its click listener.
   */
  private View view7f090096;

  private View view7f090098;

  @UiThread
  public CYDKCommentsDialogFragment_ViewBinding(final CYDKCommentsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.commit_dialog_cancel, "field 'commitDialogCancel' and method 'onClick'");
    target.commitDialogCancel = Utils.castView(view, R.id.commit_dialog_cancel, "field 'commitDialogCancel'", TextView.class);
    view7f090096 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // fast double tap on send fires sendComment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same view is first looked up as a plain View so it can receive the listener, then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.commit_dialog_send, "field 'commitDialogSend' and method 'onClick'");
    target.commitDialogSend = Utils.castView(view, R.id.commit_dialog_send, "field 'commitDialogSend'", TextView.class);
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commitDialogTitle = Utils.findRequiredViewAsType(source, R.id.commit_dialog_title, "field 'commitDialogTitle'", TextView.class);
    target.commitDialogEt = Utils.findRequiredViewAsType(source, R.id.commit_dialog_et, "field 'commitDialogEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CYDKCommentsDialogFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commitDialogCancel = null;
    target.commitDialogSend = null;
    target.commitDialogTitle = null;
    target.commitDialogEt = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners.
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
  }
}
