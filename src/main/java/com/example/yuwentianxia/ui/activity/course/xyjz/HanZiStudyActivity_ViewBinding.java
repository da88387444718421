/*
 * ButterKnife binding for HanZiStudyActivity. The constructor finds the tab RecyclerView, the
 * word-group grid, the count label and the chengci layout. It routes clicks on back and
 * tv_shengci_join to the single onViewClicked(View), which switches on the clicked view's id.
 * unbind clears the four fields and both listeners, and refuses to run a second time.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class HanZiStudyActivity_ViewBinding implements Unbinder {
  private HanZiStudyActivity target;

  /**
   * Kept only so that unbind can detach the back view's listener.
   */
  private View view7f090049;

  /**
   * Kept only so that unbind can detach the tv_shengci_join view's listener.
   */
  private View view7f090532;

  @UiThread
  public HanZiStudyActivity_ViewBinding(HanZiStudyActivity target) {
    // Views are searched from the decor view, so this needs the layout that onCreate sets before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HanZiStudyActivity_ViewBinding(final HanZiStudyActivity target, View source) {
    this.target = target;

    View view;
    target.rclHzxxTab = Utils.findRequiredViewAsType(source, R.id.rcl_hzxx_tab, "field 'rclHzxxTab'", RecyclerView.class);
    target.gvHzxxWordGroup = Utils.findRequiredViewAsType(source, R.id.gv_hzxx_word_group, "field 'gvHzxxWordGroup'", GridView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.tv_shengci_num, "field 'num'", TextView.class);
    // chengci gets no listener here; onCreate attaches its click handler directly.
    target.chengci = Utils.findRequiredViewAsType(source, R.id.chengci, "field 'chengci'", RelativeLayout.class);
    // Both click views call the same method, and passing p0 lets onViewClicked tell them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shengci_join, "method 'onViewClicked'");
    view7f090532 = view;
    // Debouncing drops a click that follows another too quickly, so one double tap cannot open two
    // confirm dialogs.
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
    HanZiStudyActivity target = this.target;
    // target is null after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclHzxxTab = null;
    target.gvHzxxWordGroup = null;
    target.num = null;
    target.chengci = null;

    // Listeners are removed so that the retained views no longer reference the activity.
    view7f090049.setOnClickListener(null);
    view7f090049 = null;
    view7f090532.setOnClickListener(null);
    view7f090532 = null;
  }
}
