/*
 * Binds the WebView field of BanjiChellageWebActivity to its view by id and clears it again on
 * unbind.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.NullScrollWebView;

public class BanjiChellageWebActivity_ViewBinding implements Unbinder {
  private BanjiChellageWebActivity target;

  @UiThread
  public BanjiChellageWebActivity_ViewBinding(BanjiChellageWebActivity target) {
    // Looks the view up under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BanjiChellageWebActivity_ViewBinding(BanjiChellageWebActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source or if that view is not a
    // NullScrollWebView.
    target.webActivityChellageContent = Utils.findRequiredViewAsType(source, R.id.web_activity_chellage_content, "field 'webActivityChellageContent'", NullScrollWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanjiChellageWebActivity target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webActivityChellageContent = null;
  }
}
