/*
 * Finds the views of the clock-in entry form and stores them in the activity's fields, then
 * releases them on unbind. The views include the header, the text input, the clock-in image with
 * its delete and background images, the grade and address rows, and an image list. The
 * one-argument constructor searches the window's decor view, and the two-argument form searches
 * the given root. Unbind must run at most once and leaves every field it set null.
 */
package com.example.yuwentianxia.ui.activity.cydk;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class CYDKMyClockInActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind then throws because of this.
   */
  private CYDKMyClockInActivity target;

  @UiThread
  public CYDKMyClockInActivity_ViewBinding(CYDKMyClockInActivity target) {
    // Requires the activity's content view to be in place already, since lookups start at the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CYDKMyClockInActivity_ViewBinding(CYDKMyClockInActivity target, View source) {
    this.target = target;

    // Field names do not always mirror the ids. For example, ivBack is taken from
    // iv_cydk_clock_in_back. Renaming a layout id means editing the R.id here, not the field name.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_cydk_clock_in_back, "field 'ivBack'", ImageView.class);
    target.tvCydkJoinInTitle = Utils.findRequiredViewAsType(source, R.id.tv_cydk_join_in_title, "field 'tvCydkJoinInTitle'", TextView.class);
    target.tvCydkJoinInSubmit = Utils.findRequiredViewAsType(source, R.id.tv_cydk_join_in_submit, "field 'tvCydkJoinInSubmit'", TextView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    // findRequiredViewAsType throws when the id is missing or the view cannot be cast to the class
    // named, so every view listed here must exist in the layout.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.ivClockIn = Utils.findRequiredViewAsType(source, R.id.iv_clock_in, "field 'ivClockIn'", ImageView.class);
    target.ivClockInDelete = Utils.findRequiredViewAsType(source, R.id.iv_clock_in_delete, "field 'ivClockInDelete'", ImageView.class);
    target.ivClockInBg = Utils.findRequiredViewAsType(source, R.id.iv_clock_in_bg, "field 'ivClockInBg'", ImageView.class);
    target.rlClockInGrade = Utils.findRequiredViewAsType(source, R.id.rl_clock_in_grade, "field 'rlClockInGrade'", RelativeLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // tvClockInAddress is requested as an EditText. If the layout element at this id is not an
    // EditText, this lookup throws.
    target.tvClockInAddress = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_address, "field 'tvClockInAddress'", EditText.class);
    target.rlClockInAddress = Utils.findRequiredViewAsType(source, R.id.rl_clock_in_address, "field 'rlClockInAddress'", RelativeLayout.class);
    target.tvCydkGradeMore = Utils.findRequiredViewAsType(source, R.id.tv_cydk_grade_more, "field 'tvCydkGradeMore'", TextView.class);
    // Only the RecyclerView reference is stored here. No adapter or layout manager is set in this
    // class.
    target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
    target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CYDKMyClockInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a repeated unbind fail at the check above rather than
    // null the fields again.
    this.target = null;

    // Nulling each field releases the views, so the activity holds none of them after unbind.
    target.ivBack = null;
    target.tvCydkJoinInTitle = null;
    target.tvCydkJoinInSubmit = null;
    target.relHead = null;
    target.edtContent = null;
    target.ivClockIn = null;
    target.ivClockInDelete = null;
    target.ivClockInBg = null;
    target.rlClockInGrade = null;
    target.address = null;
    target.tvClockInAddress = null;
    target.rlClockInAddress = null;
    target.tvCydkGradeMore = null;
    target.imageList = null;
    target.listItem = null;
  }
}
