/*
 * Connects MyFragment's view fields to the views in its layout, and clears them again. The
 * constructor looks up each field by resource id in the given root view and assigns it. unbind
 * sets the same fields back to null and can run only once. The fragment must finish using the
 * views before it calls unbind.
 */
package com.example.yuwentianxia.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

/**
 * An instance is bound to one target and one root view for its whole life.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run, which is how a second unbind call is detected.
   */
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // field name appears in the error message.
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvSignInNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_num, "field 'tvSignInNum'", TextView.class);
    target.myWriting = Utils.findRequiredViewAsType(source, R.id.rl_my_wiriting, "field 'myWriting'", RelativeLayout.class);
    target.myGift = Utils.findRequiredViewAsType(source, R.id.rl_my_gift, "field 'myGift'", RelativeLayout.class);
    target.myActivity = Utils.findRequiredViewAsType(source, R.id.rl_my_activity, "field 'myActivity'", RelativeLayout.class);
    target.rlSignIn = Utils.findRequiredViewAsType(source, R.id.rl_sign_in, "field 'rlSignIn'", RelativeLayout.class);
    target.rlShareApp = Utils.findRequiredViewAsType(source, R.id.rl_share_app, "field 'rlShareApp'", RelativeLayout.class);
    target.rlWodejinbi = Utils.findRequiredViewAsType(source, R.id.rl_wodejinbi, "field 'rlWodejinbi'", RelativeLayout.class);
    target.rlWoDeceshi = Utils.findRequiredViewAsType(source, R.id.rl_wodeceshi, "field 'rlWoDeceshi'", RelativeLayout.class);
    target.rlYijianfankui = Utils.findRequiredViewAsType(source, R.id.rl_yijianfankui, "field 'rlYijianfankui'", RelativeLayout.class);
    target.rlXueqingbaogao = Utils.findRequiredViewAsType(source, R.id.rl_xueqingbaogao, "field 'rlXueqingbaogao'", RelativeLayout.class);
    target.ivMySetting = Utils.findRequiredViewAsType(source, R.id.iv_my_setting, "field 'ivMySetting'", ImageView.class);
    target.clMyHead = Utils.findRequiredViewAsType(source, R.id.cl_my_head, "field 'clMyHead'", ImageView.class);
    target.uName = Utils.findRequiredViewAsType(source, R.id.uName, "field 'uName'", TextView.class);
    target.uGoldBeanNum = Utils.findRequiredViewAsType(source, R.id.u_gold_bean_num, "field 'uGoldBeanNum'", TextView.class);
    // This uses findRequiredView with no type argument, so the field is assigned a plain View.
    target.vTitleAnchor = Utils.findRequiredView(source, R.id.v_title_anchor, "field 'vTitleAnchor'");
    target.llLogined = Utils.findRequiredViewAsType(source, R.id.ll_logined, "field 'llLogined'", LinearLayout.class);
    target.rlAboutMe = Utils.findRequiredViewAsType(source, R.id.rl_about_me, "field 'rlAboutMe'", RelativeLayout.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
  }

  /**
   * Subclasses that override this must call super so the fields listed here are also cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call to unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a call that re-enters unbind also fails
    // the check above.
    this.target = null;

    target.rlName = null;
    target.tvSignInNum = null;
    target.myWriting = null;
    target.myGift = null;
    target.myActivity = null;
    target.rlSignIn = null;
    target.rlShareApp = null;
    target.rlWodejinbi = null;
    target.rlWoDeceshi = null;
    target.rlYijianfankui = null;
    target.rlXueqingbaogao = null;
    target.ivMySetting = null;
    target.clMyHead = null;
    target.uName = null;
    target.uGoldBeanNum = null;
    target.vTitleAnchor = null;
    target.llLogined = null;
    target.rlAboutMe = null;
    target.tvCache = null;
  }
}
