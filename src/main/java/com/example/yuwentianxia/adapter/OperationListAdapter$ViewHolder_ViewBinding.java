/*
 * Wires the views of one OperationListAdapter.ViewHolder to its row layout and later releases
 * them. The constructor looks up each id in the given source view, checks the view's type and
 * stores it in the matching holder field. unbind clears the same fields, and it can run only once
 * per binding because it nulls its own target reference first.
 */
package com.example.yuwentianxia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class OperationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private OperationListAdapter.ViewHolder target;

  @UiThread
  public OperationListAdapter$ViewHolder_ViewBinding(OperationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at construction if source lacks the id or the view is of another class, so
    // a layout missing any of these seven ids breaks here rather than when a row is bound.
    target.classOperationItemHeadIv = Utils.findRequiredViewAsType(source, R.id.class_operation_item_head_iv, "field 'classOperationItemHeadIv'", ImageView.class);
    target.chakanjiexi = Utils.findRequiredViewAsType(source, R.id.chakanjiexi, "field 'chakanjiexi'", TextView.class);
    target.tvZuoyeState = Utils.findRequiredViewAsType(source, R.id.tv_zuoye_state, "field 'tvZuoyeState'", TextView.class);
    target.rlState = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rlState'", RelativeLayout.class);
    target.classOperationClassName = Utils.findRequiredViewAsType(source, R.id.class_operation_class_name, "field 'classOperationClassName'", TextView.class);
    target.classOperationItemTime = Utils.findRequiredViewAsType(source, R.id.class_operation_item_time, "field 'classOperationItemTime'", TextView.class);
    target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    
    OperationListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classOperationItemHeadIv = null;
    target.chakanjiexi = null;
    target.tvZuoyeState = null;
    target.rlState = null;
    target.classOperationClassName = null;
    target.classOperationItemTime = null;
    target.listItem = null;
  }
}
