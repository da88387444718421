/*
 * Binds the list screen's title and RecyclerView to the activity's fields and sends clicks on back
 * and search to its onViewClicked. The constructor looks each view up under the root, and unbind
 * clears the fields and both listeners; unbind may run only once.
 */
package com.example.yuwentianxia.ui.activity.course.tssc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class TangShiSongCiListActivity_ViewBinding implements Unbinder {
  private TangShiSongCiListActivity target;

  private View backView;
  private View ivSearchView;

  @UiThread
  public TangShiSongCiListActivity_ViewBinding(TangShiSongCiListActivity target) {
    // The decor view is the search root, so setContentView must already have run or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TangShiSongCiListActivity_ViewBinding(final TangShiSongCiListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is missing or the view has another type.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.rcyChineseTssc = Utils.findRequiredViewAsType(source, R.id.rcy_chinese_tssc, "field 'rcyChineseTssc'", RecyclerView.class);
    // Back and search have no fields on the activity; these references are kept only so unbind can
    // clear their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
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
    TangShiSongCiListActivity target = this.target;
    // A second call throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.rcyChineseTssc = null;

    // Removing the listener drops the inner class that holds the activity, so the view no longer
    // refers back to it.
    backView.setOnClickListener(null);
    backView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
