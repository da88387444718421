/*
 * Binds the two tab buttons and their underline views of a MyDYquestionActivity, and routes clicks
 * on the back view to its no-argument onViewClicked. The constructor must run on the UI thread
 * after the layout is set. unbind detaches the back listener, clears the four fields and throws if
 * it is called twice.
 */
package com.example.yuwentianxia.ui.activity.dayi;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class MyDYquestionActivity_ViewBinding implements Unbinder {
  private MyDYquestionActivity target;

  private View viewBack;

  @UiThread
  public MyDYquestionActivity_ViewBinding(MyDYquestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDYquestionActivity_ViewBinding(final MyDYquestionActivity target, View source) {
    this.target = target;

    View view;
    target.rbYihuifu = Utils.findRequiredViewAsType(source, R.id.rb_yihuifu, "field 'rbYihuifu'", RadioButton.class);
    // The underline views are bound as plain View, so no cast is done and any view type with this
    // id is accepted.
    target.vYihuifu = Utils.findRequiredView(source, R.id.v_yihuifu, "field 'vYihuifu'");
    target.rbWeihuifu = Utils.findRequiredViewAsType(source, R.id.rb_weihuifu, "field 'rbWeihuifu'", RadioButton.class);
    target.vWeihuifu = Utils.findRequiredView(source, R.id.v_weihuifu, "field 'vWeihuifu'");
    // back has no field on the activity; viewBack is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDYquestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbYihuifu = null;
    target.vYihuifu = null;
    target.rbWeihuifu = null;
    target.vWeihuifu = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
