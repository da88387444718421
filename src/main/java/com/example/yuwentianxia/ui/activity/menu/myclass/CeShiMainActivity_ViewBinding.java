/*
 * Connects the six annotated view fields of CeShiMainActivity to views in its layout, and clears
 * them again. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor looks up each id under the given root and casts it to the field's type.
 * unbind drops the target and nulls every field, so the views cannot be reached through the
 * activity afterwards.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CeShiMainActivity_ViewBinding implements Unbinder {
  private CeShiMainActivity target;

  @UiThread
  public CeShiMainActivity_ViewBinding(CeShiMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CeShiMainActivity_ViewBinding(CeShiMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change that drops or retypes one of these views fails at bind time.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvMyJump = Utils.findRequiredViewAsType(source, R.id.tv_my_jump, "field 'tvMyJump'", TextView.class);
    target.recycleMyTest = Utils.findRequiredViewAsType(source, R.id.recycle_my_test, "field 'recycleMyTest'", RecyclerView.class);
    target.fabSubmit = Utils.findRequiredViewAsType(source, R.id.fab_submit, "field 'fabSubmit'", FloatingActionButton.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvAnswerMessage = Utils.findRequiredViewAsType(source, R.id.tv_answer_message, "field 'tvAnswerMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CeShiMainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvMyJump = null;
    target.recycleMyTest = null;
    target.fabSubmit = null;
    target.tvNoData = null;
    target.tvAnswerMessage = null;
  }
}
