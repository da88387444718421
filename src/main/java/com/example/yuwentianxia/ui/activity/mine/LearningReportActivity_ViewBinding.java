/*
 * Finds each view the report screen needs in the activity's view tree by its resource id, casts it
 * to the expected widget type and stores it in the activity's fields. Every clickable view gets a
 * debouncing listener that forwards the click to the activity's single onViewClicked(View) method.
 * The constructor must run before those fields are used, and unbind may run only once after it.
 * unbind nulls the activity's fields and detaches every listener through the view references this
 * class keeps.
 */
package com.example.yuwentianxia.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.ListViewNoScroll;

public class LearningReportActivity_ViewBinding implements Unbinder {
  private LearningReportActivity target;

  /**
   * Each view* field holds a view that was given a click listener, kept only so unbind can clear
   * that listener; views bound without a click handler are not held here.
   */
  private View viewIvBack;

  private View viewRlAllLearning;

  private View viewRlCurrentLearning;

  private View viewLearningReportStart;

  private View viewLearningReportEnd;

  private View viewLearningReportStartC;

  private View viewLearningReportEndC;

  private View viewTvGet;

  private View viewTvGetC;

  @UiThread
  public LearningReportActivity_ViewBinding(LearningReportActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be inside the
    // activity's own window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningReportActivity_ViewBinding(final LearningReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string only names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout change of widget type
    // fails here at bind time rather than later.
    target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // has finished handling the previous debounced click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine click targets route to this one method, so the activity must branch on
        // v.getId() to tell them apart.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_all_learning, "field 'rlAllLearning' and method 'onViewClicked'");
    target.rlAllLearning = Utils.castView(view, R.id.rl_all_learning, "field 'rlAllLearning'", RelativeLayout.class);
    viewRlAllLearning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.learning_report_start, "field 'learningReportStart' and method 'onViewClicked'");
    target.learningReportStart = Utils.castView(view, R.id.learning_report_start, "field 'learningReportStart'", TextView.class);
    viewLearningReportStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.learning_report_end, "field 'learningReportEnd' and method 'onViewClicked'");
    target.learningReportEnd = Utils.castView(view, R.id.learning_report_end, "field 'learningReportEnd'", TextView.class);
    viewLearningReportEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The radio group and radio buttons get no listener here; any selection handling must be set
    // up by the activity itself.
    target.rgSelectTime = Utils.findRequiredViewAsType(source, R.id.rg_select_time, "field 'rgSelectTime'", RadioGroup.class);
    target.lvAllLearning = Utils.findRequiredViewAsType(source, R.id.lv_all_learning, "field 'lvAllLearning'", ListViewNoScroll.class);
    target.rlAllSelectTime = Utils.findRequiredViewAsType(source, R.id.rl_all_select_time, "field 'rlAllSelectTime'", RelativeLayout.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'currentTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.learning_report_start_c, "field 'learningReportStartC' and method 'onViewClicked'");
    target.learningReportStartC = Utils.castView(view, R.id.learning_report_start_c, "field 'learningReportStartC'", TextView.class);
    viewLearningReportStartC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.learning_report_end_c, "field 'learningReportEndC' and method 'onViewClicked'");
    target.learningReportEndC = Utils.castView(view, R.id.learning_report_end_c, "field 'learningReportEndC'", TextView.class);
    viewLearningReportEndC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lvCurrent = Utils.findRequiredViewAsType(source, R.id.lv_current, "field 'lvCurrent'", ListViewNoScroll.class);
    target.llTimeSelectC = Utils.findRequiredViewAsType(source, R.id.ll_time_select_c, "field 'llTimeSelectC'", LinearLayout.class);
    target.radiobtnYue = Utils.findRequiredViewAsType(source, R.id.radiobtn_yue, "field 'radiobtnYue'", RadioButton.class);
    target.radiobtnJi = Utils.findRequiredViewAsType(source, R.id.radiobtn_ji, "field 'radiobtnJi'", RadioButton.class);
    target.radiobtnNian = Utils.findRequiredViewAsType(source, R.id.radiobtn_nian, "field 'radiobtnNian'", RadioButton.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // This view gets only a click handler and no activity field, so viewRlCurrentLearning is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.rl_current_learning, "method 'onViewClicked'");
    viewRlCurrentLearning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like rl_current_learning, tv_get and tv_get_c are bound only for their clicks and are
    // reachable afterwards only through viewTvGet and viewTvGetC.
    view = Utils.findRequiredView(source, R.id.tv_get, "method 'onViewClicked'");
    viewTvGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_c, "method 'onViewClicked'");
    viewTvGetC = view;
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
    LearningReportActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets marks this binding as released even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's fields drops its references to views of the layout being torn down.
    target.back = null;
    target.tvTitle = null;
    target.ivAll = null;
    target.rlAllLearning = null;
    target.tvAllTime = null;
    target.learningReportStart = null;
    target.learningReportEnd = null;
    target.rgSelectTime = null;
    target.lvAllLearning = null;
    target.rlAllSelectTime = null;
    target.currentTime = null;
    target.learningReportStartC = null;
    target.learningReportEndC = null;
    target.lvCurrent = null;
    target.llTimeSelectC = null;
    target.radiobtnYue = null;
    target.radiobtnJi = null;
    target.radiobtnNian = null;
    target.swipeToLoadLayout = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the activity and would otherwise stay attached to the views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlAllLearning.setOnClickListener(null);
    viewRlAllLearning = null;
    viewLearningReportStart.setOnClickListener(null);
    viewLearningReportStart = null;
    viewLearningReportEnd.setOnClickListener(null);
    viewLearningReportEnd = null;
    viewLearningReportStartC.setOnClickListener(null);
    viewLearningReportStartC = null;
    viewLearningReportEndC.setOnClickListener(null);
    viewLearningReportEndC = null;
    viewRlCurrentLearning.setOnClickListener(null);
    viewRlCurrentLearning = null;
    viewTvGet.setOnClickListener(null);
    viewTvGet = null;
    viewTvGetC.setOnClickListener(null);
    viewTvGetC = null;
  }
}
