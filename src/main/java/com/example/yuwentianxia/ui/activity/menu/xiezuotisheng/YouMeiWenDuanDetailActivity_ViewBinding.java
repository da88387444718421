/*
 * Binds the views of YouMeiWenDuanDetailActivity that setPosition and getData use: the tab
 * buttons, the tab layouts, the indicator lines and the RichText content view. Each field is
 * required, and lookup fails with the field's description if its view is missing or of the wrong
 * type. Only the back button gets a listener. It calls the no-argument onViewClicked, which closes
 * the screen. The tab buttons get their listeners in the activity's own setListener. unbind()
 * clears every field and the back button's listener, and it can succeed only once.
 */
package com.example.yuwentianxia.ui.activity.menu.xiezuotisheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.richtext.RichText;

public class YouMeiWenDuanDetailActivity_ViewBinding implements Unbinder {
  private YouMeiWenDuanDetailActivity target;

  private View ivBackView;

  @UiThread
  public YouMeiWenDuanDetailActivity_ViewBinding(YouMeiWenDuanDetailActivity target) {
    // The decor view is used as the root, so this constructor works only after setContentView, as
    // in the activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouMeiWenDuanDetailActivity_ViewBinding(final YouMeiWenDuanDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbHaoci = Utils.findRequiredViewAsType(source, R.id.rb_haoci, "field 'rbHaoci'", RadioButton.class);
    target.rbHaoju = Utils.findRequiredViewAsType(source, R.id.rb_haoju, "field 'rbHaoju'", RadioButton.class);
    target.rgTypeSelect = Utils.findRequiredViewAsType(source, R.id.rg_type_select, "field 'rgTypeSelect'", RadioGroup.class);
    // tv_content must be the app's RichText view and not just any TextView, because setPosition
    // calls setRichText on it.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", RichText.class);
    target.haociLinear = Utils.findRequiredViewAsType(source, R.id.linear_haoci, "field 'haociLinear'", LinearLayout.class);
    target.haojuLinear = Utils.findRequiredViewAsType(source, R.id.linear_haoju, "field 'haojuLinear'", LinearLayout.class);
    target.haoduanLiner = Utils.findRequiredViewAsType(source, R.id.linear_haoduan, "field 'haoduanLiner'", LinearLayout.class);
    target.rbHaoDuan = Utils.findRequiredViewAsType(source, R.id.rb_haoduan, "field 'rbHaoDuan'", RadioButton.class);
    // These three ImageViews are the indicator lines. setPosition casts their layout params to
    // LinearLayout.LayoutParams, so each line's parent in the layout must be a LinearLayout.
    target.haociLine = Utils.findRequiredViewAsType(source, R.id.haoci_line, "field 'haociLine'", ImageView.class);
    target.haojuLine = Utils.findRequiredViewAsType(source, R.id.haoju_line, "field 'haojuLine'", ImageView.class);
    target.haoduanLine = Utils.findRequiredViewAsType(source, R.id.haoduan_line, "field 'haoduanLine'", ImageView.class);
    // iv_back has no field, so this View reference is kept only so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YouMeiWenDuanDetailActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call throws here
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rbHaoci = null;
    target.rbHaoju = null;
    target.rgTypeSelect = null;
    target.tvContent = null;
    target.haociLinear = null;
    target.haojuLinear = null;
    target.haoduanLiner = null;
    target.rbHaoDuan = null;
    target.haociLine = null;
    target.haojuLine = null;
    target.haoduanLine = null;

    // After this, a tap on the back view no longer reaches the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
