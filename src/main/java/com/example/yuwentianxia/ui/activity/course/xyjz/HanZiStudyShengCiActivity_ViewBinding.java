/*
 * Looks up the activity's grid and back-icon views by resource id and stores them in its fields,
 * then releases them again on unbind. Each binding can be unbound only once.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class HanZiStudyShengCiActivity_ViewBinding implements Unbinder {
  private HanZiStudyShengCiActivity target;

  @UiThread
  public HanZiStudyShengCiActivity_ViewBinding(HanZiStudyShengCiActivity target) {
    // Without an explicit source view, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HanZiStudyShengCiActivity_ViewBinding(HanZiStudyShengCiActivity target, View source) {
    this.target = target;

    target.shengciGrid = Utils.findRequiredViewAsType(source, R.id.shengci_grid, "field 'shengciGrid'", GridView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HanZiStudyShengCiActivity target = this.target;
    // A second unbind fails fast here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shengciGrid = null;
    target.back = null;
  }
}
