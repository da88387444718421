/*
 * Links TangShiSongCiActivity's title field to the tv_title view and sends clicks on the back view
 * to onViewClicked. unbind clears the field and the listener so they release the activity.
 */
package com.example.yuwentianxia.ui.activity.course.tssc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class TangShiSongCiActivity_ViewBinding implements Unbinder {
  private TangShiSongCiActivity target;

  private View back;

  @UiThread
  public TangShiSongCiActivity_ViewBinding(TangShiSongCiActivity target) {
    // The window's decor view is the root used to find the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TangShiSongCiActivity_ViewBinding(final TangShiSongCiActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field name in the message if tv_title is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    back = view;
    // Rapid repeat clicks are filtered out before onViewClicked is called.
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
    TangShiSongCiActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    back.setOnClickListener(null);
    back = null;
  }
}
