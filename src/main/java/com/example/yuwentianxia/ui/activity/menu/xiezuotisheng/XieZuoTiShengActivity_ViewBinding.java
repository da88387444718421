/*
 * Connects XieZuoTiShengActivity to its layout: the constructor finds the menu grid and the back
 * and share views and routes clicks on both to onViewClicked. unbind undoes each of these steps.
 * Construction must follow setContentView, because every lookup here requires its view to exist.
 */
package com.example.yuwentianxia.ui.activity.menu.xiezuotisheng;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class XieZuoTiShengActivity_ViewBinding implements Unbinder {
  private XieZuoTiShengActivity target;

  private View viewBack;

  private View viewShare;

  @UiThread
  public XieZuoTiShengActivity_ViewBinding(XieZuoTiShengActivity target) {
    // Looks views up from the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XieZuoTiShengActivity_ViewBinding(final XieZuoTiShengActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, with the field or method name in the message.
    target.gvXiezuotishengMenu = Utils.findRequiredViewAsType(source, R.id.gv_xiezuotisheng_menu, "field 'gvXiezuotishengMenu'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewShare = view;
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
    XieZuoTiShengActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvXiezuotishengMenu = null;

    // Removing the listeners drops the references they hold to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
