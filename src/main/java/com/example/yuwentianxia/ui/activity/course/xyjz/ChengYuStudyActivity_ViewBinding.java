/*
 * Connects ChengYuStudyActivity's fields to the views in its layout, and sends clicks on the share
 * icon, the reads text and the back control to the activity's onViewClicked. The constructor finds
 * each view by id under a source view (the window's decor view by default), casts it and stores it
 * on the target. It also keeps the three clickable views so that unbind can later remove their
 * listeners. unbind clears the fields and listeners and works only once; a second call throws.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.MyOrientationPlayer;

public class ChengYuStudyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ChengYuStudyActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View shareView;

  private View readsView;

  private View backView;

  @UiThread
  public ChengYuStudyActivity_ViewBinding(ChengYuStudyActivity target) {
    // The search starts at the whole window, so this must run after setContentView has installed
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChengYuStudyActivity_ViewBinding(final ChengYuStudyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has a different type.
    target.vpChengyuVideo = Utils.findRequiredViewAsType(source, R.id.vp_chengyu_video, "field 'vpChengyuVideo'", MyOrientationPlayer.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.chengyu_name, "field 'name'", TextView.class);
    // The same found view serves both the ivShare field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pinyin = Utils.findRequiredViewAsType(source, R.id.chengyu_pinyin, "field 'pinyin'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.chengyu_content, "field 'content'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.chengyu_next, "field 'next'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reads, "field 'reads' and method 'onViewClicked'");
    target.reads = Utils.castView(view, R.id.tv_reads, "field 'reads'", TextView.class);
    readsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back control is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    ChengYuStudyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpChengyuVideo = null;
    target.name = null;
    target.ivShare = null;
    target.pinyin = null;
    target.content = null;
    target.next = null;
    target.reads = null;

    // The saved views are used here because the activity's fields were just nulled, and back never
    // had a field.
    shareView.setOnClickListener(null);
    shareView = null;
    readsView.setOnClickListener(null);
    readsView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
