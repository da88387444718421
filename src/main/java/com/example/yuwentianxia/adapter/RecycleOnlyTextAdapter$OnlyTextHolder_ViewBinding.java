/*
 * Binds the single name text view of a text-only course row by id, and clears it on unbind. A
 * missing or mistyped view fails at construction. A second unbind throws IllegalStateException,
 * because target is nulled on the first call.
 */
package com.example.yuwentianxia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class RecycleOnlyTextAdapter$OnlyTextHolder_ViewBinding implements Unbinder {
  private RecycleOnlyTextAdapter.OnlyTextHolder target;

  @UiThread
  public RecycleOnlyTextAdapter$OnlyTextHolder_ViewBinding(
      RecycleOnlyTextAdapter.OnlyTextHolder target, View source) {
    this.target = target;

    target.onlyTextName = Utils.findRequiredViewAsType(source, R.id.only_text_name, "field 'onlyTextName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleOnlyTextAdapter.OnlyTextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlyTextName = null;
  }
}
