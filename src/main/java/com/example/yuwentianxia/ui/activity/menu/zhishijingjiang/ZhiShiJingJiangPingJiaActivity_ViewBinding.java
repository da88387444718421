/*
 * Binds ZhiShiJingJiangPingJiaActivity's title, score label, rating bar and text box fields from
 * the layout, and wires the back and commit icons to onViewClicked. The two clickable views are
 * held in fields so that unbind can remove their listeners. unbind then nulls the four view fields
 * on the activity and its own references, and throws if called a second time.
 */
package com.example.yuwentianxia.ui.activity.menu.zhishijingjiang;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;
import com.willy.ratingbar.ScaleRatingBar;

public class ZhiShiJingJiangPingJiaActivity_ViewBinding implements Unbinder {
  private ZhiShiJingJiangPingJiaActivity target;

  private View view7f090208;

  private View view7f090216;

  @UiThread
  public ZhiShiJingJiangPingJiaActivity_ViewBinding(ZhiShiJingJiangPingJiaActivity target) {
    // The single-argument form searches from the activity's decor view, so setContentView must run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiShiJingJiangPingJiaActivity_ViewBinding(final ZhiShiJingJiangPingJiaActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class. It throws IllegalStateException if the
    // id is missing or the view has another type, such as a view under edt_pingjia that is not an
    // EditText.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.kechengpingfen = Utils.findRequiredViewAsType(source, R.id.kechengpingfen, "field 'kechengpingfen'", TextView.class);
    target.ratingBarPingjia = Utils.findRequiredViewAsType(source, R.id.ratingBar_pingjia, "field 'ratingBarPingjia'", ScaleRatingBar.class);
    target.edtPingjia = Utils.findRequiredViewAsType(source, R.id.edt_pingjia, "field 'edtPingjia'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_tbjc_back, "method 'onViewClicked'");
    view7f090208 = view;
    // Debounced listeners ignore a click that arrives before the previous click's reset, so a
    // rapid double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xuexijihua_commit, "method 'onViewClicked'");
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiShiJingJiangPingJiaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.kechengpingfen = null;
    target.ratingBarPingjia = null;
    target.edtPingjia = null;

    view7f090208.setOnClickListener(null);
    view7f090208 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
