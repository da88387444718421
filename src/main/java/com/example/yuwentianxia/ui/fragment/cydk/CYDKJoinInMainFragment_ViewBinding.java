/*
 * Finds tv_my_join_in in the inflated layout and assigns it to the fragment's tvMyJoinIn. unbind
 * clears that field and throws if it is called twice.
 */
package com.example.yuwentianxia.ui.fragment.cydk;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class CYDKJoinInMainFragment_ViewBinding implements Unbinder {
  private CYDKJoinInMainFragment target;

  @UiThread
  public CYDKJoinInMainFragment_ViewBinding(CYDKJoinInMainFragment target, View source) {
    this.target = target;

    target.tvMyJoinIn = Utils.findRequiredViewAsType(source, R.id.tv_my_join_in, "field 'tvMyJoinIn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CYDKJoinInMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyJoinIn = null;
  }
}
