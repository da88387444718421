/*
 * Binds MessageActivity to its layout. The constructor looks up four required views and writes
 * them into the activity's fields. It also routes clicks on the back image to onViewClicked
 * through a debouncing listener. unbind clears those fields and the listener, and a second call
 * throws because target is already null.
 */
package com.example.yuwentianxia.ui.activity.message;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View backView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // With no root view given, the window's decor view is used, so every view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.rbInformation = Utils.findRequiredViewAsType(source, R.id.rb_information, "field 'rbInformation'", RadioButton.class);
    target.vInformationDivider = Utils.findRequiredView(source, R.id.v_information_divider, "field 'vInformationDivider'");
    target.rbSystemInformation = Utils.findRequiredViewAsType(source, R.id.rb_system_information, "field 'rbSystemInformation'", RadioButton.class);
    target.vSystemInformationDivider = Utils.findRequiredView(source, R.id.v_system_information_divider, "field 'vSystemInformationDivider'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The back view is kept so unbind can remove its click listener later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbInformation = null;
    target.vInformationDivider = null;
    target.rbSystemInformation = null;
    target.vSystemInformationDivider = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
