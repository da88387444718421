/*
 * Assigns each view, found by id, to the matching field of ShareStudyActivity and clears those
 * fields on unbind. The one-argument constructor searches the window's decor view.
 * Utils.findRequiredViewAsType fails with the field name in its message when an id is missing or
 * has another view type. unbind works only once.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ShareStudyActivity_ViewBinding implements Unbinder {
  private ShareStudyActivity target;

  @UiThread
  public ShareStudyActivity_ViewBinding(ShareStudyActivity target) {
    // The decor view is the root of the whole window, so the layout must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareStudyActivity_ViewBinding(ShareStudyActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.share_study_info_iv, "field 'info'", ImageView.class);
    target.buyCourse = Utils.findRequiredViewAsType(source, R.id.share_study_buyCourse_tv, "field 'buyCourse'", TextView.class);
    target.headimg_iv = Utils.findRequiredViewAsType(source, R.id.share_study_detail_head_iv, "field 'headimg_iv'", ImageView.class);
    target.username_tv = Utils.findRequiredViewAsType(source, R.id.share_study_detail_username_tv, "field 'username_tv'", TextView.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.share_study_detail_date_tv, "field 'date_tv'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.lvShareStudy = Utils.findRequiredViewAsType(source, R.id.lv_share_study, "field 'lvShareStudy'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareStudyActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind detectable.
    this.target = null;

    target.back = null;
    target.info = null;
    target.buyCourse = null;
    target.headimg_iv = null;
    target.username_tv = null;
    target.date_tv = null;
    target.ivPlay = null;
    target.tvTime = null;
    target.seekbar = null;
    target.lvShareStudy = null;
  }
}
