/*
 * Binds ClassPingJiaActivity's title text, rating bar and remark field, and routes clicks on the
 * back and commit images to the activity's onViewClicked. The clicked view is passed along so that
 * its switch on getId can tell the two apart. Both listeners are DebouncingOnClickListener, which
 * ignores clicks arriving before it re-enables itself on the main thread after a handled one.
 * unbind clears the fields and both listeners once; a second call throws.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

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

public class ClassPingJiaActivity_ViewBinding implements Unbinder {
  private ClassPingJiaActivity target;

  /**
   * Held so unbind can detach the back image's listener; view2131296790 does the same for the
   * commit image.
   */
  private View view2131296776;

  private View view2131296790;

  @UiThread
  public ClassPingJiaActivity_ViewBinding(ClassPingJiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassPingJiaActivity_ViewBinding(final ClassPingJiaActivity target, View source) {
    this.target = target;

    View view;
    target.kechengpingjia = Utils.findRequiredViewAsType(source, R.id.kechengpingjia, "field 'kechengpingjia'", TextView.class);
    target.ratingBarPingjia = Utils.findRequiredViewAsType(source, R.id.ratingBar_pingjia, "field 'ratingBarPingjia'", ScaleRatingBar.class);
    target.edtPingjia = Utils.findRequiredViewAsType(source, R.id.edt_pingjia, "field 'edtPingjia'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_tbjc_back, "method 'onViewClicked'");
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is passed through because one handler method serves both ids.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xuexijihua_commit, "method 'onViewClicked'");
    view2131296790 = view;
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
    ClassPingJiaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kechengpingjia = null;
    target.ratingBarPingjia = null;
    target.edtPingjia = null;

    // Removing the listeners drops their references to the activity through the captured target.
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
