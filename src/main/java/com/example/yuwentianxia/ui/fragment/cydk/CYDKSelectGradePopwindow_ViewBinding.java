/*
 * Finds each view that the popup's @BindView fields name in the inflated layout and assigns it
 * directly to the field, which works because the fields are package-visible. Every lookup is
 * required: a missing id or a view of the wrong type makes ButterKnife throw, with the quoted
 * field name in the message. unbind clears all seven fields again.
 */
package com.example.yuwentianxia.ui.fragment.cydk;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.FlowTagLayout;

public class CYDKSelectGradePopwindow_ViewBinding implements Unbinder {
  private CYDKSelectGradePopwindow target;

  @UiThread
  public CYDKSelectGradePopwindow_ViewBinding(CYDKSelectGradePopwindow target, View source) {
    this.target = target;

    target.lessonPurchasedPopupwindowCancel = Utils.findRequiredViewAsType(source, R.id.lesson_purchased_popupwindow_cancel, "field 'lessonPurchasedPopupwindowCancel'", Button.class);
    target.lessonPurchasedPopupwindowSure = Utils.findRequiredViewAsType(source, R.id.lesson_purchased_popupwindow_sure, "field 'lessonPurchasedPopupwindowSure'", Button.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // dividerV and viewBackground are declared as plain View, so they are looked up without a type
    // check.
    target.dividerV = Utils.findRequiredView(source, R.id.divider_v, "field 'dividerV'");
    target.popBtns = Utils.findRequiredViewAsType(source, R.id.pop_btns, "field 'popBtns'", LinearLayout.class);
    target.viewBackground = Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    target.kechengFlowLayout = Utils.findRequiredViewAsType(source, R.id.kecheng_flow_layout, "field 'kechengFlowLayout'", FlowTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CYDKSelectGradePopwindow target = this.target;
    // The target reference is cleared before the fields are nulled, so a second unbind call finds
    // null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonPurchasedPopupwindowCancel = null;
    target.lessonPurchasedPopupwindowSure = null;
    target.recycleView = null;
    target.dividerV = null;
    target.popBtns = null;
    target.viewBackground = null;
    target.kechengFlowLayout = null;
  }
}
