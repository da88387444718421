/*
 * ButterKnife binding for CourseCatalogueFragment. It fills the four view fields from the layout
 * and puts a click listener on the title row that calls onViewClicked. It keeps that row in
 * rlMuluTitleView so unbind can remove the listener as well as null the fields.
 */
package com.example.yuwentianxia.ui.fragment.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class CourseCatalogueFragment_ViewBinding implements Unbinder {
  private CourseCatalogueFragment target;

  private View rlMuluTitleView;

  @UiThread
  public CourseCatalogueFragment_ViewBinding(final CourseCatalogueFragment target, View source) {
    this.target = target;

    View view;
    target.ivMuluState = Utils.findRequiredViewAsType(source, R.id.iv_mulu_state, "field 'ivMuluState'", ImageView.class);
    target.tvMuluName = Utils.findRequiredViewAsType(source, R.id.tv_mulu_name, "field 'tvMuluName'", TextView.class);
    // The message names both the field and the method, because a missing rl_mulu_title breaks both
    // bindings.
    view = Utils.findRequiredView(source, R.id.rl_mulu_title, "field 'rlMuluTitle' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout and throws otherwise.
    target.rlMuluTitle = Utils.castView(view, R.id.rl_mulu_title, "field 'rlMuluTitle'", RelativeLayout.class);
    rlMuluTitleView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one is reset. A
    // fast double tap therefore toggles the list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lvMuluContent = Utils.findRequiredViewAsType(source, R.id.lv_mulu_content, "field 'lvMuluContent'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCatalogueFragment target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMuluState = null;
    target.tvMuluName = null;
    target.rlMuluTitle = null;
    target.lvMuluContent = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which it
    // captured as the final target parameter.
    rlMuluTitleView.setOnClickListener(null);
    rlMuluTitleView = null;
  }
}
