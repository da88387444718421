/*
 * Binds SiDaMingZhuDetailActivity's fields to its layout with ButterKnife. The constructor looks
 * up each id in the decor view or the given root and stores the title, cover, tab buttons, their
 * indicator views and the WebView. It also routes clicks on back and begin-reading to
 * onViewClicked. unbind may be called once; it clears those fields and removes both listeners.
 */
package com.example.yuwentianxia.ui.activity.course.jdmz;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class SiDaMingZhuDetailActivity_ViewBinding implements Unbinder {
  private SiDaMingZhuDetailActivity target;

  private View viewBack;

  private View viewBeginReading;

  @UiThread
  public SiDaMingZhuDetailActivity_ViewBinding(SiDaMingZhuDetailActivity target) {
    // Uses the window's decor view, so it must run after the activity's content view is set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiDaMingZhuDetailActivity_ViewBinding(final SiDaMingZhuDetailActivity target,
                                               View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ivPicBg = Utils.findRequiredViewAsType(source, R.id.iv_pic_bg, "field 'ivPicBg'", ImageView.class);
    target.tvSdmzName = Utils.findRequiredViewAsType(source, R.id.tv_sdmz_name, "field 'tvSdmzName'", TextView.class);
    target.tvSdmzAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_sdmz_author_name, "field 'tvSdmzAuthorName'", TextView.class);
    target.rbNeirong = Utils.findRequiredViewAsType(source, R.id.rb_neirong, "field 'rbNeirong'", RadioButton.class);
    // The indicator views are declared as plain View, so they need no type check and use
    // findRequiredView directly; a missing id still throws IllegalStateException.
    target.vNeirong = Utils.findRequiredView(source, R.id.v_neirong, "field 'vNeirong'");
    target.rbZhuyaorenwu = Utils.findRequiredViewAsType(source, R.id.rb_zhuyaorenwu, "field 'rbZhuyaorenwu'", RadioButton.class);
    target.vZhuyaorenwu = Utils.findRequiredView(source, R.id.v_zhuyaorenwu, "field 'vZhuyaorenwu'");
    target.rbRenuwguanxi = Utils.findRequiredViewAsType(source, R.id.rb_renuwguanxi, "field 'rbRenuwguanxi'", RadioButton.class);
    target.vRenuwguanxi = Utils.findRequiredView(source, R.id.v_renuwguanxi, "field 'vRenuwguanxi'");
    target.rbZhishidian = Utils.findRequiredViewAsType(source, R.id.rb_zhishidian, "field 'rbZhishidian'", RadioButton.class);
    target.vZhishidian = Utils.findRequiredView(source, R.id.v_zhishidian, "field 'vZhishidian'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", WebView.class);
    // iv_back and tv_begin_reading are needed only for clicks; they are kept in viewBack and
    // viewBeginReading so unbind can detach the listeners, and onViewClicked tells them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener lets a rapid double tap reach onViewClicked once, so begin-reading
    // does not start two reader activities from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_begin_reading, "method 'onViewClicked'");
    viewBeginReading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SiDaMingZhuDetailActivity target = this.target;
    // A second unbind throws IllegalStateException because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.ivPicBg = null;
    target.tvSdmzName = null;
    target.tvSdmzAuthorName = null;
    target.rbNeirong = null;
    target.vNeirong = null;
    target.rbZhuyaorenwu = null;
    target.vZhuyaorenwu = null;
    target.rbRenuwguanxi = null;
    target.vRenuwguanxi = null;
    target.rbZhishidian = null;
    target.vZhishidian = null;
    target.tvContent = null;

    // Removing the listeners drops the reference to the activity that each one captured.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBeginReading.setOnClickListener(null);
    viewBeginReading = null;
  }
}
