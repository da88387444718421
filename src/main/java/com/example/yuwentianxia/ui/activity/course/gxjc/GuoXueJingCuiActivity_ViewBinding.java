/*
 * Ties the lesson player screen's views to its fields and sends ten clickable controls to the
 * activity's single onViewClicked method. The constructor fills nineteen fields from the layout,
 * including the tab, menu and lyric lists, the web view, the seek bar with its current and total
 * labels, and the play, previous and next buttons. For each clickable view it also keeps its own
 * reference, because unbind must later detach those listeners. unbind clears the activity's
 * fields, removes every listener and leaves the binding unusable.
 */
package com.example.yuwentianxia.ui.activity.course.gxjc;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class GuoXueJingCuiActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses it to detect a second call.
     */
    private GuoXueJingCuiActivity target;

    /**
     * Each of these ten holds one view that received a click listener, whether or not the activity
     * also stores it, so unbind can still reach the view after the activity's fields are cleared.
     */
    private View viewRecordType;

    private View viewBack;

    private View viewRecordClose;

    private View viewLast;

    private View viewPlay;

    private View viewNext;

    private View viewPlayState;

    private View viewRetake;

    private View viewComplete;

    private View viewShare;

    @UiThread
    public GuoXueJingCuiActivity_ViewBinding(GuoXueJingCuiActivity target) {
        // Searches the whole window, so the activity must have set its content view before this
        // runs, and every required id below has to exist there.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuoXueJingCuiActivity_ViewBinding(final GuoXueJingCuiActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted field description if the id is missing or the
        // view has a different type.
        target.rclStudyTab = Utils.findRequiredViewAsType(source, R.id.rcl_study_tab, "field 'rclStudyTab'", RecyclerView.class);
        target.rclStudyRecordMenu = Utils.findRequiredViewAsType(source, R.id.rcl_study_record_menu, "field 'rclStudyRecordMenu'", RecyclerView.class);
        target.rcyLrc = Utils.findRequiredViewAsType(source, R.id.rcy_lrc, "field 'rcyLrc'", RecyclerView.class);
        target.tvRecordMessage = Utils.findRequiredViewAsType(source, R.id.tv_record_message, "field 'tvRecordMessage'", TextView.class);
        // A view that is both a field and a click target is found once as a plain view and then
        // cast for the field, so the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_record_type, "field 'ivRecordType' and method 'onViewClicked'");
        target.ivRecordType = Utils.castView(view, R.id.iv_record_type, "field 'ivRecordType'", ImageView.class);
        viewRecordType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through, so the one handler can branch on which
                // control fired.
                target.onViewClicked(v);
            }
        });
        target.rlBtns = Utils.findRequiredViewAsType(source, R.id.rl_btns, "field 'rlBtns'", RelativeLayout.class);
        target.rlRecordC = Utils.findRequiredViewAsType(source, R.id.rl_record_c, "field 'rlRecordC'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_record_close, "field 'tvRecordClose' and method 'onViewClicked'");
        target.tvRecordClose = Utils.castView(view, R.id.tv_record_close, "field 'tvRecordClose'", TextView.class);
        viewRecordClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bootom, "field 'bottom'", RelativeLayout.class);
        target.rlMp3Control = Utils.findRequiredViewAsType(source, R.id.rl_mp3_control, "field 'rlMp3Control'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_play_state, "field 'ivPlayState' and method 'onViewClicked'");
        target.ivPlayState = Utils.castView(view, R.id.iv_play_state, "field 'ivPlayState'", ImageView.class);
        viewPlayState = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
        // No change listener is attached to the seek bar here; this class wires only clicks.
        target.bottomSeekProgress = Utils.findRequiredViewAsType(source, R.id.bottom_seek_progress, "field 'bottomSeekProgress'", SeekBar.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        viewPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onViewClicked'");
        target.ivLast = Utils.castView(view, R.id.iv_last, "field 'ivLast'", ImageView.class);
        viewLast = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
        target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // back, retake, complete and share have no field in the activity; they are bound here only
        // as click sources.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_retake, "method 'onViewClicked'");
        viewRetake = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
        viewComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        viewShare = view;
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
        GuoXueJingCuiActivity target = this.target;
        // target is nulled before anything else, so calling unbind twice throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All nineteen view fields are dropped, so the activity no longer holds the views after
        // unbinding.
        target.rclStudyTab = null;
        target.rclStudyRecordMenu = null;
        target.rcyLrc = null;
        target.tvRecordMessage = null;
        target.ivRecordType = null;
        target.rlBtns = null;
        target.rlRecordC = null;
        target.tvRecordClose = null;
        target.bottom = null;
        target.rlMp3Control = null;
        target.webView = null;
        target.relHead = null;
        target.ivPlayState = null;
        target.current = null;
        target.bottomSeekProgress = null;
        target.total = null;
        target.ivPlay = null;
        target.ivLast = null;
        target.ivNext = null;

        // Listeners are removed through the references saved here, since the activity fields have
        // just been cleared and four of these views were never stored there.
        viewRecordType.setOnClickListener(null);
        viewRecordType = null;
        viewRecordClose.setOnClickListener(null);
        viewRecordClose = null;
        viewPlayState.setOnClickListener(null);
        viewPlayState = null;
        viewPlay.setOnClickListener(null);
        viewPlay = null;
        viewLast.setOnClickListener(null);
        viewLast = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRetake.setOnClickListener(null);
        viewRetake = null;
        viewComplete.setOnClickListener(null);
        viewComplete = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
