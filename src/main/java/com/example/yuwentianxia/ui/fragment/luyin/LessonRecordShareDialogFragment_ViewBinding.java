/*
 * Connects each view field of a LessonRecordShareDialogFragment to its view in the inflated
 * layout, and clears them again. The constructor looks up eight views by id and type and fails
 * with a message naming the field if one cannot be bound. unbind nulls the same eight fields and
 * drops the target.
 */
package com.example.yuwentianxia.ui.fragment.luyin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class LessonRecordShareDialogFragment_ViewBinding implements Unbinder {
  private LessonRecordShareDialogFragment target;

  @UiThread
  public LessonRecordShareDialogFragment_ViewBinding(LessonRecordShareDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // from the layout or the view has the wrong type.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    target.tvPengyouquan = Utils.findRequiredViewAsType(source, R.id.tv_pengyouquan, "field 'tvPengyouquan'", TextView.class);
    target.tvWeibo = Utils.findRequiredViewAsType(source, R.id.tv_weibo, "field 'tvWeibo'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvKongjian = Utils.findRequiredViewAsType(source, R.id.tv_kongjian, "field 'tvKongjian'", TextView.class);
    target.tvYunxueshe = Utils.findRequiredViewAsType(source, R.id.tv_yunxueshe, "field 'tvYunxueshe'", TextView.class);
    target.rlDismiss = Utils.findRequiredViewAsType(source, R.id.rl_dismiss, "field 'rlDismiss'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonRecordShareDialogFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer points at the
    // fragment.
    this.target = null;

    target.cancel = null;
    target.tvWeixin = null;
    target.tvPengyouquan = null;
    target.tvWeibo = null;
    target.tvQq = null;
    target.tvKongjian = null;
    target.tvYunxueshe = null;
    target.rlDismiss = null;
  }
}
