/*
 * Wires DaYiFragment's layout: it looks up v_title_anchor into vTitleAnchor and gives the "put
 * question" and "my question" buttons debounced click listeners that forward to onViewClicked. It
 * keeps both button views so unbind can detach the listeners and null the target's field.
 */
package com.example.yuwentianxia.ui.fragment.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class DaYiFragment_ViewBinding implements Unbinder {
  private DaYiFragment target;

  private View putQuestionView;

  private View myQuestionView;

  @UiThread
  public DaYiFragment_ViewBinding(final DaYiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the layout lacks this id.
    target.vTitleAnchor = Utils.findRequiredView(source, R.id.v_title_anchor, "field 'vTitleAnchor'");
    view = Utils.findRequiredView(source, R.id.iv_put_question, "method 'onViewClicked'");
    putQuestionView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one burst of taps opens only one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_question, "method 'onViewClicked'");
    myQuestionView = view;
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
    DaYiFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleAnchor = null;

    // Clearing the listeners drops their references to the fragment, so the released views no
    // longer hold it.
    putQuestionView.setOnClickListener(null);
    putQuestionView = null;
    myQuestionView.setOnClickListener(null);
    myQuestionView = null;
  }
}
