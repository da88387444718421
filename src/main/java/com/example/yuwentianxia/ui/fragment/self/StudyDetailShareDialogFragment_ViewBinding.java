/*
 * ButterKnife binding for StudyDetailShareDialogFragment. The constructor looks up six TextViews
 * and the rl_dismiss RelativeLayout in source by id and stores them in the fragment's @BindView
 * fields, and unbind sets all seven to null and drops the fragment reference.
 * ButterKnife.bind(this, view) in the fragment's onCreateView is what constructs it.
 */
package com.example.yuwentianxia.ui.fragment.self;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class StudyDetailShareDialogFragment_ViewBinding implements Unbinder {
  private StudyDetailShareDialogFragment target;

  @UiThread
  public StudyDetailShareDialogFragment_ViewBinding(StudyDetailShareDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or has a different view type,
    // so the inflated layout must contain all seven ids.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    target.tvPengyouquan = Utils.findRequiredViewAsType(source, R.id.tv_pengyouquan, "field 'tvPengyouquan'", TextView.class);
    target.tvWeibo = Utils.findRequiredViewAsType(source, R.id.tv_weibo, "field 'tvWeibo'", TextView.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQQ'", TextView.class);
    target.tvYuWenTianXia = Utils.findRequiredViewAsType(source, R.id.tv_yuwentianxia, "field 'tvYuWenTianXia'", TextView.class);
    target.rlDismiss = Utils.findRequiredViewAsType(source, R.id.rl_dismiss, "field 'rlDismiss'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyDetailShareDialogFragment target = this.target;
    // Only the first unbind succeeds; later calls throw because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.tvWeixin = null;
    target.tvPengyouquan = null;
    target.tvWeibo = null;
    target.tvQQ = null;
    target.tvYuWenTianXia = null;
    target.rlDismiss = null;
  }
}
