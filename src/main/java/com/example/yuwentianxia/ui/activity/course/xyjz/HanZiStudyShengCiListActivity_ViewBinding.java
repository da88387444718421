/*
 * Binds the three views of a HanZiStudyShengCiListActivity to its fields and clears them again in
 * unbind. No click listeners are set here; the activity installs its own listeners on the back
 * view and the grid after binding.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class HanZiStudyShengCiListActivity_ViewBinding implements Unbinder {
  private HanZiStudyShengCiListActivity target;

  @UiThread
  public HanZiStudyShengCiListActivity_ViewBinding(HanZiStudyShengCiListActivity target) {
    // Binding against the decor view needs the layout already in place, which onCreate ensures by
    // calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HanZiStudyShengCiListActivity_ViewBinding(HanZiStudyShengCiListActivity target,
      View source) {
    this.target = target;

    target.shengciGrid = Utils.findRequiredViewAsType(source, R.id.shengci_list_grid, "field 'shengciGrid'", GridView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // The back view is stored under the field name imageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.back, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HanZiStudyShengCiListActivity target = this.target;
    // unbind may run only once; a second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shengciGrid = null;
    target.title = null;
    target.imageView = null;
  }
}
