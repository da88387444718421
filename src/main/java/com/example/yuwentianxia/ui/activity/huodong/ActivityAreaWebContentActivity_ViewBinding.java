/*
 * Binds the four annotated view fields of ActivityAreaWebContentActivity to views found by id, and
 * clears them again on unbind. Construction looks up each view under a root view and casts it to
 * the field's type. A later unbind nulls the fields and detaches this binding from the activity,
 * and that may happen only once.
 */
package com.example.yuwentianxia.ui.activity.huodong;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.NullScrollWebView;

public class ActivityAreaWebContentActivity_ViewBinding implements Unbinder {
  private ActivityAreaWebContentActivity target;

  @UiThread
  public ActivityAreaWebContentActivity_ViewBinding(ActivityAreaWebContentActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAreaWebContentActivity_ViewBinding(ActivityAreaWebContentActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an exception whose message contains the
    // quoted field description.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.webActivityAreaContent = Utils.findRequiredViewAsType(source, R.id.web_activity_area_content, "field 'webActivityAreaContent'", NullScrollWebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'head'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAreaWebContentActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the binding holds no reference to
    // the activity afterwards.
    this.target = null;

    target.back = null;
    target.webActivityAreaContent = null;
    target.tvTitle = null;
    target.head = null;
  }
}
