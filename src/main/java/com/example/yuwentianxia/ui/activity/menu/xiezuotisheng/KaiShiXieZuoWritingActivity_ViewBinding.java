/*
 * Connects a KaiShiXieZuoWritingActivity to its layout. The constructor stores the prompt view and
 * the essay box on the activity's fields. It also sends clicks from the back icon, the take-file
 * button and the save button to onViewClicked, which tells them apart by view id. unbind undoes
 * all of this exactly once.
 */
package com.example.yuwentianxia.ui.activity.menu.xiezuotisheng;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.richtext.RichText;

public class KaiShiXieZuoWritingActivity_ViewBinding implements Unbinder {
  private KaiShiXieZuoWritingActivity target;

  private View ivBackView;

  private View tvTakeFileToTeacherView;

  private View tvSaveToTeacherView;

  @UiThread
  public KaiShiXieZuoWritingActivity_ViewBinding(KaiShiXieZuoWritingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaiShiXieZuoWritingActivity_ViewBinding(final KaiShiXieZuoWritingActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes this throw at bind time rather than leaving a
    // null field.
    target.tvArticleExample = Utils.findRequiredViewAsType(source, R.id.tv_article_example, "field 'tvArticleExample'", RichText.class);
    target.edtArticleSelf = Utils.findRequiredViewAsType(source, R.id.edt_article_self, "field 'edtArticleSelf'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_to_teacher, "method 'onViewClicked'");
    tvSaveToTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_file_to_teacher, "method 'onViewClicked'");
    tvTakeFileToTeacherView = view;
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
    KaiShiXieZuoWritingActivity target = this.target;
    // A second unbind throws because target is cleared on the first. Clearing the listeners
    // afterwards stops the views from holding on to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArticleExample = null;
    target.edtArticleSelf = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveToTeacherView.setOnClickListener(null);
    tvSaveToTeacherView = null;
    tvTakeFileToTeacherView.setOnClickListener(null);
    tvTakeFileToTeacherView = null;
  }
}
