/*
 * Looks up the back ImageView and the class ListView in the activity's view tree and stores them
 * in its fields, and sets them back to null on unbind.
 */
package com.example.yuwentianxia.ui.activity.luyin;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class Lesson_Share_Select_ClassActivity_ViewBinding implements Unbinder {
  private Lesson_Share_Select_ClassActivity target;

  @UiThread
  public Lesson_Share_Select_ClassActivity_ViewBinding(Lesson_Share_Select_ClassActivity target) {
    // Uses the window's decor view as the search root, so the lookup covers the whole content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Lesson_Share_Select_ClassActivity_ViewBinding(Lesson_Share_Select_ClassActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted field name appears in that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.lvClassSelect = Utils.findRequiredViewAsType(source, R.id.lv_class_select, "field 'lvClassSelect'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Lesson_Share_Select_ClassActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.lvClassSelect = null;
  }
}
