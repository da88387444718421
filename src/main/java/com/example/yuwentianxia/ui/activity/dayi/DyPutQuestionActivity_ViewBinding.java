/*
 * Binds the views of the question-posting screen to fields of a DyPutQuestionActivity and routes
 * four click sources to its onViewClicked(View) handler. The constructor looks up each view by id
 * under a root view and casts it where the field has a narrower type. It keeps the clickable views
 * in its own fields so that unbind can later detach their listeners and clear the activity's
 * fields. Binding must happen once, on the UI thread, before those fields are read, and unbind may
 * run only once.
 */
package com.example.yuwentianxia.ui.activity.dayi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class DyPutQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DyPutQuestionActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the three fields below.
   */
  private View viewTvComment;

  private View viewIvClockInDelete;

  private View viewIvBack;

  private View viewRelHead;

  @UiThread
  public DyPutQuestionActivity_ViewBinding(DyPutQuestionActivity target) {
    // Uses the window's decor view as the search root, so every id must sit somewhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DyPutQuestionActivity_ViewBinding(final DyPutQuestionActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field and method if the id is absent, so a layout
    // missing this view fails at bind time instead of with a null later.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    viewTvComment = view;
    // Each of the four listeners forwards the clicked view, so the single handler can tell
    // tv_comment, iv_clock_in_delete, iv_back and rel_head apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtContext = Utils.findRequiredViewAsType(source, R.id.edt_context, "field 'edtContext'", EditText.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
    target.ivPicBg = Utils.findRequiredViewAsType(source, R.id.iv_pic_bg, "field 'ivPicBg'", ImageView.class);
    target.ivClockInBg = Utils.findRequiredViewAsType(source, R.id.iv_clock_in_bg, "field 'ivClockInBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_clock_in_delete, "field 'ivClockInDelete' and method 'onViewClicked'");
    target.ivClockInDelete = Utils.castView(view, R.id.iv_clock_in_delete, "field 'ivClockInDelete'", ImageView.class);
    viewIvClockInDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listItem'", RelativeLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rel_head has no field on the activity; only its click is bound, so the reference to it is
    // kept only here.
    view = Utils.findRequiredView(source, R.id.rel_head, "method 'onViewClicked'");
    viewRelHead = view;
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
    DyPutQuestionActivity target = this.target;
    // Guards against a second unbind, after which the views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComment = null;
    target.edtContext = null;
    target.imageList = null;
    target.ivPicBg = null;
    target.ivClockInBg = null;
    target.ivClockInDelete = null;
    target.listItem = null;
    target.titleContent = null;
    target.ivBack = null;

    // Removing each listener also drops that view's reference, through the anonymous listener,
    // back to the activity.
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewIvClockInDelete.setOnClickListener(null);
    viewIvClockInDelete = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRelHead.setOnClickListener(null);
    viewRelHead = null;
  }
}
