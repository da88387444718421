/*
 * Binds the layout's views to the activity's fields and sends eight clickable views to
 * onViewClicked. Each id is looked up under the source view, cast to the field's type and assigned
 * to the target. The clickable views are also kept here, so unbind can detach their listeners
 * after clearing the fields, and unbind works only once.
 */
package com.example.yuwentianxia.ui.activity.course.ctwh;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ChuanTongWenHuaDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as cleared.
   */
  private ChuanTongWenHuaDetailActivity target;

  /**
   * These fields hold the clickable views so their listeners can be removed in unbind even after
   * the target's fields are nulled.
   */
  private View viewShare;

  private View viewCatalog;

  private View viewPlayState;

  private View viewPlayMuLu;

  private View viewPlay;

  private View viewLast;

  private View viewNext;

  private View viewBack;

  @UiThread
  public ChuanTongWenHuaDetailActivity_ViewBinding(ChuanTongWenHuaDetailActivity target) {
    // The window's decor view is the root under which all ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChuanTongWenHuaDetailActivity_ViewBinding(final ChuanTongWenHuaDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using this text to name the field and method in
    // the error.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewShare = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, and then hands the
    // view to the shared onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_catalog, "field 'ivCatalog' and method 'onViewClicked'");
    target.ivCatalog = Utils.castView(view, R.id.iv_catalog, "field 'ivCatalog'", ImageView.class);
    viewCatalog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
    // vBag is kept as a plain View, so no cast is needed.
    target.vBag = Utils.findRequiredView(source, R.id.v_bag, "field 'vBag'");
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play_state, "field 'ivPlayState' and method 'onViewClicked'");
    target.ivPlayState = Utils.castView(view, R.id.iv_play_state, "field 'ivPlayState'", ImageView.class);
    viewPlayState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_mulu, "field 'ivPlayMuLu' and method 'onViewClicked'");
    target.ivPlayMuLu = Utils.castView(view, R.id.iv_play_mulu, "field 'ivPlayMuLu'", ImageView.class);
    viewPlayMuLu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.bottomSeekProgress = Utils.findRequiredViewAsType(source, R.id.bottom_seek_progress, "field 'bottomSeekProgress'", SeekBar.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onViewClicked'");
    target.ivLast = Utils.castView(view, R.id.iv_last, "field 'ivLast'", ImageView.class);
    viewLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMp3Control = Utils.findRequiredViewAsType(source, R.id.rl_mp3_control, "field 'rlMp3Control'", RelativeLayout.class);
    // iv_back has only a click binding and no field on the activity, so it is kept only in
    // viewBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuanTongWenHuaDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so it no longer holds the views after unbinding.
    target.ivShare = null;
    target.tvTitleName = null;
    target.ivCatalog = null;
    target.webContent = null;
    target.vBag = null;
    target.rlHead = null;
    target.ivPlayState = null;
    target.ivPlayMuLu = null;
    target.current = null;
    target.bottomSeekProgress = null;
    target.total = null;
    target.ivPlay = null;
    target.ivLast = null;
    target.ivNext = null;
    target.rlMp3Control = null;

    // Listeners are detached from the kept view references, including the back button, which has
    // no field on the activity.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewCatalog.setOnClickListener(null);
    viewCatalog = null;
    viewPlayState.setOnClickListener(null);
    viewPlayState = null;
    viewPlayMuLu.setOnClickListener(null);
    viewPlayMuLu = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewLast.setOnClickListener(null);
    viewLast = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
