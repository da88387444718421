/*
 * ButterKnife binding for ChineseCMGeneralReadDialogFragment. Its constructor finds the four
 * annotated views in the inflated layout and assigns them to the fragment's fields. unbind sets
 * those fields back to null. ButterKnife.bind creates this object and the fragment keeps it as its
 * Unbinder.
 */
package com.example.yuwentianxia.ui.fragment.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ChineseCMGeneralReadDialogFragment_ViewBinding implements Unbinder {
  private ChineseCMGeneralReadDialogFragment target;

  @UiThread
  public ChineseCMGeneralReadDialogFragment_ViewBinding(ChineseCMGeneralReadDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout. The string names the field in
    // that error.
    target.viewRightView = Utils.findRequiredView(source, R.id.view_right_view, "field 'viewRightView'");
    target.tvChineseSelectBookName = Utils.findRequiredViewAsType(source, R.id.tv_chinese_select_bookName, "field 'tvChineseSelectBookName'", TextView.class);
    target.ivDismiss = Utils.findRequiredViewAsType(source, R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
    target.lvChinesecmgeneral = Utils.findRequiredViewAsType(source, R.id.lv_chinesecmgeneral, "field 'lvChinesecmgeneral'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChineseCMGeneralReadDialogFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRightView = null;
    target.tvChineseSelectBookName = null;
    target.ivDismiss = null;
    target.lvChinesecmgeneral = null;
  }
}
