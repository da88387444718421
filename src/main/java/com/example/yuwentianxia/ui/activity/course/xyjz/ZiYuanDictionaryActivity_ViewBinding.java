/*
 * Binds ZiYuanDictionaryActivity's input field and attaches debounced click listeners to the back
 * and search views. Both listeners forward the clicked view to onViewClicked(View), which switches
 * on its id. unbind reverses all of this: it nulls the field, detaches both listeners and throws
 * if called a second time.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ZiYuanDictionaryActivity_ViewBinding implements Unbinder {
  private ZiYuanDictionaryActivity target;

  private View viewBack;

  /**
   * Both clickable views are kept so unbind can clear their listeners.
   */
  private View viewTvSearch;

  @UiThread
  public ZiYuanDictionaryActivity_ViewBinding(ZiYuanDictionaryActivity target) {
    // The decor view is the search root, so setContentView must already have run, as it does in
    // the activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiYuanDictionaryActivity_ViewBinding(final ZiYuanDictionaryActivity target, View source) {
    this.target = target;

    View view;
    target.edtHanzi = Utils.findRequiredViewAsType(source, R.id.edt_hanzi, "field 'edtHanzi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets the shared handler tell back from search by getId(). The search
        // listener below does the same.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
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
    ZiYuanDictionaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtHanzi = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    // Clearing both listeners drops the last references these views hold to the activity.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
