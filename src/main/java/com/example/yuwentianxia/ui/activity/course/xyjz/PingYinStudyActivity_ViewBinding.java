/*
 * Binds the pinyin study screen's two title tabs and its grid into a PingYinStudyActivity's fields
 * and forwards clicks on the back view to the activity's no-argument onViewClicked. The
 * one-argument constructor searches the window's decor view, and unbind clears the three fields
 * and the back listener and throws IllegalStateException if called twice.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class PingYinStudyActivity_ViewBinding implements Unbinder {
  private PingYinStudyActivity target;

  private View backView;

  @UiThread
  public PingYinStudyActivity_ViewBinding(PingYinStudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingYinStudyActivity_ViewBinding(final PingYinStudyActivity target, View source) {
    this.target = target;

    View view;
    target.shengmu = Utils.findRequiredViewAsType(source, R.id.tv_title_shengmu, "field 'shengmu'", TextView.class);
    target.yunmu = Utils.findRequiredViewAsType(source, R.id.tv_title_yunmu, "field 'yunmu'", TextView.class);
    target.gvPingyinStudy = Utils.findRequiredViewAsType(source, R.id.gv_pingyin_study, "field 'gvPingyinStudy'", GridView.class);
    // Back gets no field, only a debouncing listener kept in backView so unbind can remove it; the
    // tab click listeners are set by the activity itself.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PingYinStudyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shengmu = null;
    target.yunmu = null;
    target.gvPingyinStudy = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
