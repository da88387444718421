/*
 * Wires a ClassMainActivity to its layout. The constructor looks up each view by id under a root
 * view and stores some of them in the activity's fields. It attaches click listeners that all
 * forward to the activity's single onViewClicked(View) handler, which must tell the views apart by
 * the view passed in. Each view given a listener is also kept in a private field so unbind can
 * later detach it. unbind may run once after construction: it nulls the activity's view fields and
 * clears every listener, and a second call throws.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.GradationScrollView;
import com.jude.rollviewpager.RollPagerView;

public class ClassMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private ClassMainActivity target;

  /**
   * Views with click listeners are held here so unbind can remove the listeners; only the first
   * four of these ten are also stored on the activity as fields.
   */
  private View viewTvMyClassBanjigonggao;

  private View viewTvMyClassZuoye;

  private View viewTvMyClassWendangguanli;

  private View viewTvMyClassZhiboke;

  private View viewIvWdbjBack;

  private View viewTvClassShare;

  private View viewTvClassContent;

  private View viewTvClassDelete;

  private View viewRlZhanguozhanshi;

  private View viewRlXuexifenxiang;

  @UiThread
  public ClassMainActivity_ViewBinding(ClassMainActivity target) {
    // Uses the activity window's decor view as the search root, so any view in the whole window
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassMainActivity_ViewBinding(final ClassMainActivity target, View source) {
    this.target = target;

    // Each lookup below throws if the id is absent under source or the view has the wrong type,
    // and the quoted description names the field or method in that error; a failing lookup stops
    // binding partway, with earlier fields already assigned.
    View view;
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    // This view is both a field and a click source, so it is fetched once untyped for the listener
    // and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_my_class_banjigonggao, "field 'tvMyClassBanjigonggao' and method 'onViewClicked'");
    target.tvMyClassBanjigonggao = Utils.castView(view, R.id.tv_my_class_banjigonggao, "field 'tvMyClassBanjigonggao'", TextView.class);
    viewTvMyClassBanjigonggao = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same handler with the clicked view, so the activity has to
        // branch on v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_class_zuoye, "field 'tvMyClassZuoye' and method 'onViewClicked'");
    target.tvMyClassZuoye = Utils.castView(view, R.id.tv_my_class_zuoye, "field 'tvMyClassZuoye'", TextView.class);
    viewTvMyClassZuoye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_class_wendangguanli, "field 'tvMyClassWendangguanli' and method 'onViewClicked'");
    target.tvMyClassWendangguanli = Utils.castView(view, R.id.tv_my_class_wendangguanli, "field 'tvMyClassWendangguanli'", TextView.class);
    viewTvMyClassWendangguanli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_class_zhiboke, "field 'tvMyClassZhiboke' and method 'onViewClicked'");
    target.tvMyClassZhiboke = Utils.castView(view, R.id.tv_my_class_zhiboke, "field 'tvMyClassZhiboke'", TextView.class);
    viewTvMyClassZhiboke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rollviewpagerCourse = Utils.findRequiredViewAsType(source, R.id.rollviewpager_course, "field 'rollviewpagerCourse'", RollPagerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipetoloadlayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The scroll view is bound from the id swipe_target, not an id matching its field name.
    target.gradationScrollView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'gradationScrollView'", GradationScrollView.class);
    // backImage is looked up by iv_wdbj_back_1 for field use only; the clickable back view is the
    // separate iv_wdbj_back below.
    target.backImage = Utils.findRequiredViewAsType(source, R.id.iv_wdbj_back_1, "field 'backImage'", ImageView.class);
    // From here on, views are bound for clicks only; the activity gets no field for them, so this
    // class's own fields are the only references unbind uses to reach them.
    view = Utils.findRequiredView(source, R.id.iv_wdbj_back, "method 'onViewClicked'");
    viewIvWdbjBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_share, "method 'onViewClicked'");
    viewTvClassShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_content, "method 'onViewClicked'");
    viewTvClassContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_delete, "method 'onViewClicked'");
    viewTvClassDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhanguozhanshi, "method 'onViewClicked'");
    viewRlZhanguozhanshi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xuexifenxiang, "method 'onViewClicked'");
    viewRlXuexifenxiang = view;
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
    ClassMainActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are touched, so a second call fails at the check above even if the
    // rest of this method throws.
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer holds these views
    // after unbinding.
    target.tvClassName = null;
    target.ivIcon = null;
    target.tvTeacherName = null;
    target.tvMyClassBanjigonggao = null;
    target.tvMyClassZuoye = null;
    target.tvMyClassWendangguanli = null;
    target.tvMyClassZhiboke = null;
    target.rollviewpagerCourse = null;
    target.ivEmpty = null;
    target.swipeToLoadLayout = null;
    target.gradationScrollView = null;
    target.backImage = null;

    // Each listener captured the activity as target, so removing it drops that reference before
    // the view itself is released.
    viewTvMyClassBanjigonggao.setOnClickListener(null);
    viewTvMyClassBanjigonggao = null;
    viewTvMyClassZuoye.setOnClickListener(null);
    viewTvMyClassZuoye = null;
    viewTvMyClassWendangguanli.setOnClickListener(null);
    viewTvMyClassWendangguanli = null;
    viewTvMyClassZhiboke.setOnClickListener(null);
    viewTvMyClassZhiboke = null;
    viewIvWdbjBack.setOnClickListener(null);
    viewIvWdbjBack = null;
    viewTvClassShare.setOnClickListener(null);
    viewTvClassShare = null;
    viewTvClassContent.setOnClickListener(null);
    viewTvClassContent = null;
    viewTvClassDelete.setOnClickListener(null);
    viewTvClassDelete = null;
    viewRlZhanguozhanshi.setOnClickListener(null);
    viewRlZhanguozhanshi = null;
    viewRlXuexifenxiang.setOnClickListener(null);
    viewRlXuexifenxiang = null;
  }
}
