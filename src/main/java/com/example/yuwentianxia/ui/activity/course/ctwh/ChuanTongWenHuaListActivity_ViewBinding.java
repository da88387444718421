/*
 * Connects the list screen's views to its fields and its click handler, and later undoes that. The
 * constructor looks up the title text and the grid by id. It attaches listeners to the back and
 * share icons, and both forward to onViewClicked. unbind clears the fields, detaches the listeners
 * and marks this binding as used up.
 */
package com.example.yuwentianxia.ui.activity.course.ctwh;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ChuanTongWenHuaListActivity_ViewBinding implements Unbinder {
    private ChuanTongWenHuaListActivity target;

    private View viewBack;

    private View viewShare;

    @UiThread
    public ChuanTongWenHuaListActivity_ViewBinding(ChuanTongWenHuaListActivity target) {
        // Without an explicit root the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChuanTongWenHuaListActivity_ViewBinding(final ChuanTongWenHuaListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.gvChuanTongWenHuaItem = Utils.findRequiredViewAsType(source, R.id.gv_chuanTongWenHua_item, "field 'gvChuanTongWenHuaItem'", GridView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // Kept only so unbind can remove the listener later.
        viewBack = view;
        // Debouncing drops a repeat click delivered right after the first, so a fast double tap
        // does not call onViewClicked twice.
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
        ChuanTongWenHuaListActivity target = this.target;
        // target is cleared first, so a second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleName = null;
        target.gvChuanTongWenHuaItem = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
