/*
 * Connects a KaiShiXieZuoPhotoActivity to its layout. The constructor looks up the text box, the
 * image list and the send button, stores them on the activity's fields, and sends clicks on the
 * send button and the back icon to the activity's onViewClicked with the clicked view. unbind
 * undoes this once, clearing the fields and listeners, so it must come after the constructor and
 * cannot be repeated.
 */
package com.example.yuwentianxia.ui.activity.menu.xiezuotisheng;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class KaiShiXieZuoPhotoActivity_ViewBinding implements Unbinder {
  private KaiShiXieZuoPhotoActivity target;

  private View tvSendView;

  private View ivBackView;

  @UiThread
  public KaiShiXieZuoPhotoActivity_ViewBinding(KaiShiXieZuoPhotoActivity target) {
    // With no root given, lookups search the whole window from its decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaiShiXieZuoPhotoActivity_ViewBinding(final KaiShiXieZuoPhotoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has another
    // type, naming the field in the message.
    target.edtContext = Utils.findRequiredViewAsType(source, R.id.edt_context, "field 'edtContext'", EditText.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The back icon has no activity field; its view is kept only so unbind can detach the
    // listener.
    ivBackView = view;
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
    KaiShiXieZuoPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContext = null;
    target.imageList = null;
    target.tvSend = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
