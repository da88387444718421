/*
 * Binds a ClassPDFActivity's PDF viewer, back image and two text views to its fields by id, with
 * the window's decor view as the default root. No click listeners are attached, so unbind only
 * clears the four fields and the target reference. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;
import com.github.barteksc.pdfviewer.PDFView;

public class ClassPDFActivity_ViewBinding implements Unbinder {
  private ClassPDFActivity target;

  @UiThread
  public ClassPDFActivity_ViewBinding(ClassPDFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassPDFActivity_ViewBinding(ClassPDFActivity target, View source) {
    this.target = target;

    // If an id is missing or its view has another class, findRequiredViewAsType throws here, so a
    // layout change shows up at bind time.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.open = Utils.findRequiredViewAsType(source, R.id.tv_pdf_open, "field 'open'", TextView.class);
    target.tvPdfTitle = Utils.findRequiredViewAsType(source, R.id.tv_pdf_title, "field 'tvPdfTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassPDFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.back = null;
    target.open = null;
    target.tvPdfTitle = null;
  }
}
