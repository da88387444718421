/*
 * Connects a JingDianMingZhuActivity to its layout: it stores the course grid in the activity's
 * field and gives iv_back and iv_share a debouncing click listener that calls onViewClicked. The
 * two clickable views have no field in the activity, so only this object holds them, which lets
 * unbind remove their listeners.
 */
package com.example.yuwentianxia.ui.activity.course.jdmz;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class JingDianMingZhuActivity_ViewBinding implements Unbinder {
  private JingDianMingZhuActivity target;

  private View viewIvBack;

  private View viewIvShare;

  @UiThread
  public JingDianMingZhuActivity_ViewBinding(JingDianMingZhuActivity target) {
    // The decor view is the lookup root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JingDianMingZhuActivity_ViewBinding(final JingDianMingZhuActivity target, View source) {
    this.target = target;

    View view;
    target.gvJingDianMingZhuMenu = Utils.findRequiredViewAsType(source, R.id.gv_jingDianMingZhu_menu, "field 'gvJingDianMingZhuMenu'", GridView.class);
    // The description names only the method, because iv_back is bound for its click and has no
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JingDianMingZhuActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvJingDianMingZhuMenu = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
