/*
 * Binds MyMessageContentActivity to its layout. The constructor looks up four required views by id
 * and writes them into the activity's fields. unbind nulls those fields and marks the binding as
 * cleared, so a second unbind throws.
 */
package com.example.yuwentianxia.ui.activity.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class MyMessageContentActivity_ViewBinding implements Unbinder {
  private MyMessageContentActivity target;

  @UiThread
  public MyMessageContentActivity_ViewBinding(MyMessageContentActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageContentActivity_ViewBinding(MyMessageContentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, using the
    // quoted field name in its message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvClassNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_notice_title, "field 'tvClassNoticeTitle'", TextView.class);
    target.tvClassNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_class_notice_time, "field 'tvClassNoticeTime'", TextView.class);
    target.webClassNotice = Utils.findRequiredViewAsType(source, R.id.web_class_notice, "field 'webClassNotice'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageContentActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws instead
    // of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvClassNoticeTitle = null;
    target.tvClassNoticeTime = null;
    target.webClassNotice = null;
  }
}
