/*
 * Binds CommentMoreFragment's title, send label and content views to its fields. It also wires the
 * back view and the button area to onViewClicked, keeping those two views so unbind can detach
 * their listeners. The fragment keeps the returned Unbinder and calls unbind from onDestroyView,
 * which clears every field set here.
 */
package com.example.yuwentianxia.ui.fragment.classmessage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class CommentMoreFragment_ViewBinding implements Unbinder {
  private CommentMoreFragment target;

  private View viewIvBack;

  private View viewRlBtns;

  @UiThread
  public CommentMoreFragment_ViewBinding(final CommentMoreFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent from the layout, so a layout change that drops one of
    // these ids fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // iv_back and rl_btns have no fields; they are looked up only to receive click listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btns, "method 'onViewClicked'");
    viewRlBtns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMoreFragment target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSend = null;
    target.tvContent = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlBtns.setOnClickListener(null);
    viewRlBtns = null;
  }
}
