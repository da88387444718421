/*
 * Binds the row container and the name text of RecycleWenYanQuanShiListAdapter's holder by id. The
 * binding fails with an exception if either view is missing or has another type.
 */
package com.example.yuwentianxia.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class RecycleWenYanQuanShiListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecycleWenYanQuanShiListAdapter.ViewHolder target;

  @UiThread
  public RecycleWenYanQuanShiListAdapter$ViewHolder_ViewBinding(RecycleWenYanQuanShiListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listItem'", RelativeLayout.class);
    target.tvWyqsName = Utils.findRequiredViewAsType(source, R.id.tv_wyqs_name, "field 'tvWyqsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleWenYanQuanShiListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind is caught by the check above.
    // The nulled fields stop the holder from keeping references to its views after unbinding.
    this.target = null;

    target.listItem = null;
    target.tvWyqsName = null;
  }
}
