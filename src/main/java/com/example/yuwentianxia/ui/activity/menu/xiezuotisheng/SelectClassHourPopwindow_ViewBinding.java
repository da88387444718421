/*
 * Finds the popup's list and background views inside its inflated content view and stores them on
 * a SelectClassHourPopwindow. unbind clears both fields and throws if it is called twice. Only the
 * two-argument constructor exists, so the caller must pass the root view to search.
 */
package com.example.yuwentianxia.ui.activity.menu.xiezuotisheng;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class SelectClassHourPopwindow_ViewBinding implements Unbinder {
  private SelectClassHourPopwindow target;

  @UiThread
  public SelectClassHourPopwindow_ViewBinding(SelectClassHourPopwindow target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // Kept as a plain View with no cast, since the popup only sets a click listener on it.
    target.viewBackground = Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassHourPopwindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.viewBackground = null;
  }
}
