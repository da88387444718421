/*
 * Binds the tv_join, imageView, tv_title and tv_content views of the inflated layout to the
 * dialog's fields. findRequiredViewAsType fails if a view is missing or has a different type.
 */
package com.example.yuwentianxia.ui.fragment.cydk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class CYDKJoinSuccessDialogFragment_ViewBinding implements Unbinder {
  private CYDKJoinSuccessDialogFragment target;

  @UiThread
  public CYDKJoinSuccessDialogFragment_ViewBinding(CYDKJoinSuccessDialogFragment target,
      View source) {
    this.target = target;

    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CYDKJoinSuccessDialogFragment target = this.target;
    // A cleared target means unbind already ran. The target is nulled before the fields, so a
    // second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJoin = null;
    target.imageView = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
