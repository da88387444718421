/*
 * Binds the notice detail activity's WebView field and sends clicks on the back view to its
 * onViewClicked handler. unbind undoes both and may run only once.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ClassNoticeDetailActivity_ViewBinding implements Unbinder {
  private ClassNoticeDetailActivity target;

  private View viewBack;

  @UiThread
  public ClassNoticeDetailActivity_ViewBinding(ClassNoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassNoticeDetailActivity_ViewBinding(final ClassNoticeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if web_class_notice is missing under source or is not a WebView, so the layout must
    // contain it.
    target.webClassNotice = Utils.findRequiredViewAsType(source, R.id.web_class_notice, "field 'webClassNotice'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener lets only the first of several quick taps through.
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
    // The local copy lets the activity's field be cleared after this.target has already been
    // nulled.
    ClassNoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webClassNotice = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
