/*
 * Binds and clears the single view field of the chengyu study adapter's row holder. The
 * constructor looks up tv_grade_name in the row view and stores it in gradeName, and unbind sets
 * it back to null.
 */
package com.example.yuwentianxia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class RecycleChengYuStudyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecycleChengYuStudyAdapter.ViewHolder target;

  @UiThread
  public RecycleChengYuStudyAdapter$ViewHolder_ViewBinding(RecycleChengYuStudyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.gradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'gradeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleChengYuStudyAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradeName = null;
  }
}
