/*
 * Binds the four views of CeShiAnswerDetailActivity (back icon, answer list, jump button and
 * summary text) to its fields by id, and nulls them all on unbind.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class CeShiAnswerDetailActivity_ViewBinding implements Unbinder {
  private CeShiAnswerDetailActivity target;

  @UiThread
  public CeShiAnswerDetailActivity_ViewBinding(CeShiAnswerDetailActivity target) {
    // Looks the views up under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CeShiAnswerDetailActivity_ViewBinding(CeShiAnswerDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, naming
    // the field in the message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.recycleMyTest = Utils.findRequiredViewAsType(source, R.id.recycle_my_test, "field 'recycleMyTest'", RecyclerView.class);
    target.tvMyJump = Utils.findRequiredViewAsType(source, R.id.tv_my_jump, "field 'tvMyJump'", TextView.class);
    target.tvAnswerMessage = Utils.findRequiredViewAsType(source, R.id.tv_answer_message, "field 'tvAnswerMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CeShiAnswerDetailActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recycleMyTest = null;
    target.tvMyJump = null;
    target.tvAnswerMessage = null;
  }
}
