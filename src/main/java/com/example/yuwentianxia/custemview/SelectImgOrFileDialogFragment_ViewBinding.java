/*
 * View binding for SelectImgOrFileDialogFragment. The constructor looks up three required buttons
 * in the source view, stores them in the fragment's fields and routes each button's clicks to the
 * fragment's onViewClicked. The views it finds are also kept here, so that unbind can later clear
 * the fragment's fields, detach the listeners and drop its own references. A binding can be
 * unbound once, and a second unbind call throws.
 */
package com.example.yuwentianxia.custemview;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class SelectImgOrFileDialogFragment_ViewBinding implements Unbinder {
  private SelectImgOrFileDialogFragment target;

  private View cancelView;

  private View paizhaoView;

  private View tukuView;

  @UiThread
  public SelectImgOrFileDialogFragment_ViewBinding(final SelectImgOrFileDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when this id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    cancelView = view;
    // All three listeners pass the clicked view along, so onViewClicked has to tell the buttons
    // apart from that view alone.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paizhao, "field 'tvPaizhao' and method 'onViewClicked'");
    target.tvPaizhao = Utils.castView(view, R.id.tv_paizhao, "field 'tvPaizhao'", Button.class);
    paizhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuku, "field 'tvTuku' and method 'onViewClicked'");
    target.tvTuku = Utils.castView(view, R.id.tv_tuku, "field 'tvTuku'", Button.class);
    tukuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectImgOrFileDialogFragment target = this.target;
    // Clearing target first means any later unbind fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.tvPaizhao = null;
    target.tvTuku = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    paizhaoView.setOnClickListener(null);
    paizhaoView = null;
    tukuView.setOnClickListener(null);
    tukuView = null;
  }
}
