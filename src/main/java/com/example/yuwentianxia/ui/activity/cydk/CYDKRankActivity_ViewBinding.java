/*
 * Finds the views of the ranking screen, including the radio group, both radio buttons with their
 * indicator images, the ViewPager and the anchor view. It stores them into CYDKRankActivity's
 * fields and nulls them again on unbind. Lookups start from the window's decor view unless a root
 * view is passed. A second unbind throws.
 */
package com.example.yuwentianxia.ui.activity.cydk;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class CYDKRankActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  private CYDKRankActivity target;

  @UiThread
  public CYDKRankActivity_ViewBinding(CYDKRankActivity target) {
    // The decor view covers the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CYDKRankActivity_ViewBinding(CYDKRankActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view cannot be cast to the given class. The
    // quoted name appears only in that message.
    target.ivCydkRankBack = Utils.findRequiredViewAsType(source, R.id.iv_cydk_rank_back, "field 'ivCydkRankBack'", ImageView.class);
    target.tvCydkRankToday = Utils.findRequiredViewAsType(source, R.id.tv_cydk_rank_today, "field 'tvCydkRankToday'", TextView.class);
    target.tvCydkRankAll = Utils.findRequiredViewAsType(source, R.id.tv_cydk_rank_all, "field 'tvCydkRankAll'", TextView.class);
    // tvCydkRankAcitonName is taken from the id cydk_rank, not from an id shaped like its field
    // name.
    target.tvCydkRankAcitonName = Utils.findRequiredViewAsType(source, R.id.cydk_rank, "field 'tvCydkRankAcitonName'", TextView.class);
    target.ivTodayRank = Utils.findRequiredViewAsType(source, R.id.iv_today_rank, "field 'ivTodayRank'", ImageView.class);
    target.radiobtnTodayRank = Utils.findRequiredViewAsType(source, R.id.radiobtn_today_rank, "field 'radiobtnTodayRank'", RadioButton.class);
    target.ivAllRank = Utils.findRequiredViewAsType(source, R.id.iv_all_rank, "field 'ivAllRank'", ImageView.class);
    target.radiobtnAllRank = Utils.findRequiredViewAsType(source, R.id.radiobtn_all_rank, "field 'radiobtnAllRank'", RadioButton.class);
    target.cydkRankGroup = Utils.findRequiredViewAsType(source, R.id.cydk_rank_group, "field 'cydkRankGroup'", RadioGroup.class);
    target.rankViewPager = Utils.findRequiredViewAsType(source, R.id.rank_ViewPager, "field 'rankViewPager'", ViewPager.class);
    // vAncher stays an untyped View, so only its existence is checked.
    target.vAncher = Utils.findRequiredView(source, R.id.v_ancher, "field 'vAncher'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CYDKRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the fields makes any later unbind stop at the check above.
    this.target = null;

    target.ivCydkRankBack = null;
    target.tvCydkRankToday = null;
    target.tvCydkRankAll = null;
    target.tvCydkRankAcitonName = null;
    target.ivTodayRank = null;
    target.radiobtnTodayRank = null;
    target.ivAllRank = null;
    target.radiobtnAllRank = null;
    target.cydkRankGroup = null;
    target.rankViewPager = null;
    target.vAncher = null;
  }
}
