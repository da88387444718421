/*
 * Connects DYContentActivity to its layout. The constructor looks up the text input and the back
 * and send views, stores the input in tvContent and attaches click listeners; unbind undoes all of
 * this. The one-argument constructor searches the window's decor view, so the activity's layout
 * must already be set.
 */
package com.example.yuwentianxia.ui.activity.dayi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class DYContentActivity_ViewBinding implements Unbinder {
  private DYContentActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view2131296661;

  private View view2131297581;

  @UiThread
  public DYContentActivity_ViewBinding(DYContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DYContentActivity_ViewBinding(final DYContentActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout has no view with that id.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked' and method 'onViewClicked'");
    view2131296661 = view;
    // A back click runs both onViewClicked overloads, the no-argument one first. The debouncing
    // listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    view2131297581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run once only: target is cleared first, so a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    DYContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131297581.setOnClickListener(null);
    view2131297581 = null;
  }
}
