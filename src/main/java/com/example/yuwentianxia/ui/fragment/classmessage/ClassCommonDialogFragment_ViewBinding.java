/*
 * Connects ClassCommonDialogFragment to its inflated views. The constructor looks up each required
 * view by id, stores the text views and the panel in the fragment's fields, and routes clicks on
 * the two buttons and the dismiss view to onViewClicked. The clickable views are also kept here so
 * unbind can detach their listeners and clear the fragment's fields. Binding must come before any
 * field is used, and unbind may run only once.
 */
package com.example.yuwentianxia.ui.fragment.classmessage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ClassCommonDialogFragment_ViewBinding implements Unbinder {
  private ClassCommonDialogFragment target;

  private View viewTvDismiss;

  private View viewTvBtnBottom;

  private View viewTvBtnTop;

  @UiThread
  public ClassCommonDialogFragment_ViewBinding(final ClassCommonDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is absent from
    // the layout, so the layout ids and these fields must stay in step.
    view = Utils.findRequiredView(source, R.id.tv_btn_top, "field 'tvBtnTop' and method 'onViewClicked'");
    target.tvBtnTop = Utils.castView(view, R.id.tv_btn_top, "field 'tvBtnTop'", TextView.class);
    viewTvBtnTop = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_bottom, "field 'tvBtnBottom' and method 'onViewClicked'");
    target.tvBtnBottom = Utils.castView(view, R.id.tv_btn_bottom, "field 'tvBtnBottom'", TextView.class);
    viewTvBtnBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.clMessage = Utils.findRequiredViewAsType(source, R.id.cl_message, "field 'clMessage'", ConstraintLayout.class);
    // tv_dismiss has no field; only its listener is bound, and the view is kept so unbind can
    // remove it.
    view = Utils.findRequiredView(source, R.id.tv_dismiss, "method 'onViewClicked'");
    viewTvDismiss = view;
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
    ClassCommonDialogFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnTop = null;
    target.tvBtnBottom = null;
    target.tvContent = null;
    target.clMessage = null;

    // Clearing the listeners drops the references that the views hold back to the fragment.
    viewTvBtnTop.setOnClickListener(null);
    viewTvBtnTop = null;
    viewTvBtnBottom.setOnClickListener(null);
    viewTvBtnBottom = null;
    viewTvDismiss.setOnClickListener(null);
    viewTvDismiss = null;
  }
}
