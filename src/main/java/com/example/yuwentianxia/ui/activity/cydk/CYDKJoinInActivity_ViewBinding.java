/*
 * Finds ten views in an activity's layout by resource id and stores each one in the matching field
 * of the activity, using ButterKnife helpers. unbind later sets those fields back to null. The
 * one-argument constructor passes the window's decor view to the two-argument one. The bindings
 * last until unbind is called, which may happen only once.
 */
package com.example.yuwentianxia.ui.activity.cydk;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class CYDKJoinInActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which marks the bindings as
   * cleared.
   */
  private CYDKJoinInActivity target;

  @UiThread
  public CYDKJoinInActivity_ViewBinding(CYDKJoinInActivity target) {
    // The decor view is the root of the whole window, so every id is searched there. The content
    // view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CYDKJoinInActivity_ViewBinding(CYDKJoinInActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the given class. The quoted field
    // name only labels that error.
    target.ivCydkTopicBack = Utils.findRequiredViewAsType(source, R.id.iv_cydk_topic_back, "field 'ivCydkTopicBack'", ImageView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvIsClockIn = Utils.findRequiredViewAsType(source, R.id.tv_is_clock_in, "field 'tvIsClockIn'", TextView.class);
    target.cydkCalendarLayout = Utils.findRequiredViewAsType(source, R.id.cydk_calendar_layout, "field 'cydkCalendarLayout'", CalendarLayout.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvCydkJoinInTitle = Utils.findRequiredViewAsType(source, R.id.tv_cydk_join_in_title, "field 'tvCydkJoinInTitle'", TextView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.fabMyClockIn = Utils.findRequiredViewAsType(source, R.id.fab_my_clock_in, "field 'fabMyClockIn'", ImageView.class);
    target.ivCydkJoinInTitle = Utils.findRequiredViewAsType(source, R.id.iv_cydk_join_in_title, "field 'ivCydkJoinInTitle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CYDKJoinInActivity target = this.target;
    // A second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.ivCydkTopicBack = null;
    target.calendarView = null;
    target.tvDate = null;
    target.tvIsClockIn = null;
    target.cydkCalendarLayout = null;
    target.tvWeek = null;
    target.tvCydkJoinInTitle = null;
    target.relHead = null;
    target.fabMyClockIn = null;
    target.ivCydkJoinInTitle = null;
  }
}
