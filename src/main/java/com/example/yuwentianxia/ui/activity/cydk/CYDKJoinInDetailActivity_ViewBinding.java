/*
 * ButterKnife binder that looks up sixteen views of the join-in detail screen by resource id and
 * assigns them to the activity's fields. The constructor performs all lookups at once, and
 * unbind() clears the same fields so the activity no longer holds the views. Each binder instance
 * can be unbound exactly once.
 */
package com.example.yuwentianxia.ui.activity.cydk;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.GridViewNoScroll;

public class CYDKJoinInDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards, which also marks the binding as
   * cleared.
   */
  private CYDKJoinInDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's inflated layout; call it after setContentView.
   */
  @UiThread
  public CYDKJoinInDetailActivity_ViewBinding(CYDKJoinInDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so bindings can be resolved from any view tree that contains all
   * sixteen ids.
   */
  @UiThread
  public CYDKJoinInDetailActivity_ViewBinding(CYDKJoinInDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.ivCydkUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_cydk_user_icon, "field 'ivCydkUserIcon'", ImageView.class);
    target.tvDydkUserName = Utils.findRequiredViewAsType(source, R.id.tv_dydk_user_name, "field 'tvDydkUserName'", TextView.class);
    target.tvDydkAddTime = Utils.findRequiredViewAsType(source, R.id.tv_dydk_add_time, "field 'tvDydkAddTime'", TextView.class);
    target.tvDydkAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_dydk_add_address, "field 'tvDydkAddAddress'", TextView.class);
    target.tvCydkContents = Utils.findRequiredViewAsType(source, R.id.tv_cydk_contents, "field 'tvCydkContents'", TextView.class);
    target.tvCydkGoods = Utils.findRequiredViewAsType(source, R.id.tv_cydk_goods, "field 'tvCydkGoods'", TextView.class);
    target.ivCydkGoods = Utils.findRequiredViewAsType(source, R.id.iv_cydk_goods, "field 'ivCydkGoods'", ImageView.class);
    target.ivCydkComments = Utils.findRequiredViewAsType(source, R.id.iv_cydk_comments, "field 'ivCydkComments'", ImageView.class);
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
    // The field name and the resource id differ here, so renaming either side must keep this
    // pairing intact.
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_cydk_share, "field 'ivShare'", ImageView.class);
    target.rlComments = Utils.findRequiredViewAsType(source, R.id.rl_comments, "field 'rlComments'", RelativeLayout.class);
    // The view with this id must be an instance of GridViewNoScroll, not just a plain GridView, or
    // the cast check fails.
    target.gvCydkPics = Utils.findRequiredViewAsType(source, R.id.gv_cydk_pics, "field 'gvCydkPics'", GridViewNoScroll.class);
    target.ivCydkSingle = Utils.findRequiredViewAsType(source, R.id.iv_cydk_single, "field 'ivCydkSingle'", ImageView.class);
    target.ivCydkPicBg = Utils.findRequiredViewAsType(source, R.id.iv_cydk_pic_bg, "field 'ivCydkPicBg'", ImageView.class);
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
  }

  /**
   * Subclasses overriding unbind must call super, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    CYDKJoinInDetailActivity target = this.target;
    // A second unbind() throws here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's references to the views; touching them
    // after this point throws a NullPointerException.
    target.back = null;
    target.ivCydkUserIcon = null;
    target.tvDydkUserName = null;
    target.tvDydkAddTime = null;
    target.tvDydkAddAddress = null;
    target.tvCydkContents = null;
    target.tvCydkGoods = null;
    target.ivCydkGoods = null;
    target.ivCydkComments = null;
    target.rlGoods = null;
    target.ivShare = null;
    target.rlComments = null;
    target.gvCydkPics = null;
    target.ivCydkSingle = null;
    target.ivCydkPicBg = null;
    target.rlPlay = null;
  }
}
