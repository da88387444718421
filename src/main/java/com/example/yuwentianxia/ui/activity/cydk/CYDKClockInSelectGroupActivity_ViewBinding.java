/*
 * Looks up the back image and the grade list by id and assigns them to the activity's fields;
 * unbind sets them to null again. The one-argument constructor searches the window's decor view.
 */
package com.example.yuwentianxia.ui.activity.cydk;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class CYDKClockInSelectGroupActivity_ViewBinding implements Unbinder {
  private CYDKClockInSelectGroupActivity target;

  @UiThread
  public CYDKClockInSelectGroupActivity_ViewBinding(CYDKClockInSelectGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CYDKClockInSelectGroupActivity_ViewBinding(CYDKClockInSelectGroupActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.listViewCydkGroups = Utils.findRequiredViewAsType(source, R.id.list_view_cydk_groups, "field 'listViewCydkGroups'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CYDKClockInSelectGroupActivity target = this.target;
    // unbind works once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.listViewCydkGroups = null;
  }
}
