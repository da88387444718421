/*
 * Finds the views of the clock-in main screen and stores them in the activity's fields, then
 * releases them on unbind. A binding is built either from the activity alone, which searches its
 * window's decor view, or from the activity plus an explicit root view. Unbind may run only once;
 * afterwards every view field it set is null again.
 */
package com.example.yuwentianxia.ui.activity.cydk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class CYDKMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private CYDKMainActivity target;

  @UiThread
  public CYDKMainActivity_ViewBinding(CYDKMainActivity target) {
    // Searching from the decor view reaches every view in the window, so the layout must already
    // have been set on the activity before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CYDKMainActivity_ViewBinding(CYDKMainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under the root or the view is not of the given class.
    // The quoted field name only labels that error message.
    target.ivCydyMainBack = Utils.findRequiredViewAsType(source, R.id.iv_cydk_main_back, "field 'ivCydyMainBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCydkRank = Utils.findRequiredViewAsType(source, R.id.iv_cydk_rank, "field 'ivCydkRank'", ImageView.class);
    target.ivCydkJoinIn = Utils.findRequiredViewAsType(source, R.id.iv_cydk_join_in, "field 'ivCydkJoinIn'", ImageView.class);
    target.ivJoinIn = Utils.findRequiredViewAsType(source, R.id.iv_join_in, "field 'ivJoinIn'", ImageView.class);
    target.iv_ruler = Utils.findRequiredViewAsType(source, R.id.iv_ruler, "field 'iv_ruler'", ImageView.class);
    target.ivCydkGift = Utils.findRequiredViewAsType(source, R.id.iv_cydk_gift, "field 'ivCydkGift'", ImageView.class);
    target.tvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'tvRankNum'", TextView.class);
    target.ivSelfIcon = Utils.findRequiredViewAsType(source, R.id.iv_self_icon, "field 'ivSelfIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // vAncher is stored as a plain View, so only its presence is checked, not its type.
    target.vAncher = Utils.findRequiredView(source, R.id.v_ancher, "field 'vAncher'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CYDKMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call fails at the check above with
    // IllegalStateException instead of running twice.
    this.target = null;

    // Nulling the fields keeps the activity from holding on to views after unbind.
    target.ivCydyMainBack = null;
    target.tvTitle = null;
    target.ivCydkRank = null;
    target.ivCydkJoinIn = null;
    target.ivJoinIn = null;
    target.iv_ruler = null;
    target.ivCydkGift = null;
    target.tvRankNum = null;
    target.ivSelfIcon = null;
    target.tvName = null;
    target.vAncher = null;
  }
}
