/*
 * Connects ChuanTongWenHuaActivity to its layout: the grid view goes into gvChuanTongWenHuaMenu,
 * and clicks on the back and share icons go to onViewClicked. The constructor must run once after
 * the content view is set. unbind then runs once to clear the field and detach both listeners.
 */
package com.example.yuwentianxia.ui.activity.course.ctwh;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ChuanTongWenHuaActivity_ViewBinding implements Unbinder {
  private ChuanTongWenHuaActivity target;

  private View ivBackView;

  private View ivShareView;

  @UiThread
  public ChuanTongWenHuaActivity_ViewBinding(ChuanTongWenHuaActivity target) {
    // Looks ids up in the whole window, so setContentView has to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChuanTongWenHuaActivity_ViewBinding(final ChuanTongWenHuaActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view found is not a GridView.
    target.gvChuanTongWenHuaMenu = Utils.findRequiredViewAsType(source, R.id.gv_chuanTongWenHua_menu, "field 'gvChuanTongWenHuaMenu'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuanTongWenHuaActivity target = this.target;
    // A second unbind throws here instead of calling into the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvChuanTongWenHuaMenu = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
