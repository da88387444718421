/*
 * Binds the grid and title views of SiDaMingZhuListActivity by their ids and routes clicks on the
 * back image to onViewClicked. unbind undoes these links so the activity's view fields and
 * listener no longer point at each other.
 */
package com.example.yuwentianxia.ui.activity.course.jdmz;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class SiDaMingZhuListActivity_ViewBinding implements Unbinder {
  private SiDaMingZhuListActivity target;

  private View ivBack;

  @UiThread
  public SiDaMingZhuListActivity_ViewBinding(SiDaMingZhuListActivity target) {
    // The window's decor view is used as the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiDaMingZhuListActivity_ViewBinding(final SiDaMingZhuListActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or has the wrong type makes the lookup throw, naming the field in the
    // message.
    target.gvSiDaMingZhuMenu = Utils.findRequiredViewAsType(source, R.id.gv_SiDaMingZhu_menu, "field 'gvSiDaMingZhuMenu'", GridView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
    // The debouncing listener ignores a second click that arrives in quick succession, so finish
    // cannot be triggered twice by one tap.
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
    SiDaMingZhuListActivity target = this.target;
    // A second call to unbind throws because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvSiDaMingZhuMenu = null;
    target.tvTitle = null;

    // Removing the listener drops the view's reference to the activity before the field is
    // cleared.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
