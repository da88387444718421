/*
 * Binds the back button, title text and WebView of WebScrollActivity to views found by id, and
 * clears those fields on unbind. Each binding may be unbound only once.
 */
package com.example.yuwentianxia.ui.activity.huodong;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class WebScrollActivity_ViewBinding implements Unbinder {
  private WebScrollActivity target;

  @UiThread
  public WebScrollActivity_ViewBinding(WebScrollActivity target) {
    // The window's decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebScrollActivity_ViewBinding(WebScrollActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, and the message names the quoted field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebScrollActivity target = this.target;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first leaves this binding holding no reference to the activity.
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.webContent = null;
  }
}
