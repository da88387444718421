/*
 * Shows a full-screen, transparent popup holding a horizontal list of class hours. The constructor
 * inflates the layout, binds the list and background views, fills the list, then sets the popup's
 * size and touch flags. Item taps and background taps are both passed to an optional CallBack, and
 * the popup never dismisses itself. setSelect moves the selection and scroll position from
 * outside, but only within the list size captured at construction.
 */
package com.example.yuwentianxia.ui.activity.menu.xiezuotisheng;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.popGradeSelectAdapter;
import com.example.yuwentianxia.data.group.ClassHourBean;

import java.util.List;

public class SelectClassHourPopwindow extends PopupWindow {

    private int mSDK_INT;
    private Context mContext;
    private popGradeSelectAdapter popGradeSelectAdapter;
    /**
     * Copied once from the list's size in the constructor, so later changes to that list do not
     * move the bound checked by setSelect.
     */
    private int listSize;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.view_background)
    View viewBackground;
    /**
     * May stay null; each event checks it, so taps made before setCallBack are dropped.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public SelectClassHourPopwindow(Context context, List<ClassHourBean> classHourList) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.select_class_hour_popupwindow, null);
        // Has to run before initView, because initView uses recycleView and viewBackground, which
        // are set here.
        ButterKnife.bind(this, view);
        mContext = context;
        this.mSDK_INT = Build.VERSION.SDK_INT;
        listSize = classHourList.size();
        initView(context, classHourList);

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup is neither focusable nor closed by outside touches, so it closes only when the
        // owner responds to onDismiss.
        this.setFocusable(false);
        this.setOutsideTouchable(false);

        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above the height shrinks to the space below the anchor. With a 1920 px
        // screen and an anchor bottom of 300, the height is 1620 px. Older versions keep
        // MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    private void initView(Context context, List<ClassHourBean> classHourList) {

        popGradeSelectAdapter = new popGradeSelectAdapter(context, classHourList, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(popGradeSelectAdapter);
        popGradeSelectAdapter.setItemClickListener(new popGradeSelectAdapter.PublishCourseClickListener() {
            @Override
            public void onItemClick(Object itemData, int position) {
                if (callBack != null) {
                    callBack.onItemClick(itemData, position);
                }
            }
        });
        viewBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // Passes true to the owner instead of calling dismiss, so the owner decides
                    // whether to close.
                    callBack.onDismiss(true);
                }
            }
        });
    }

    public void setSelect(int position) {
        // Positions at or above listSize are ignored. With 5 items, 0 to 4 take effect and 5
        // does not.
        if (position < listSize) {
            popGradeSelectAdapter.setSelectedItem(position);
            recycleView.scrollToPosition(position);
            // Runs after setSelectedItem so the rows are redrawn with the new selection.
            popGradeSelectAdapter.notifyDataSetChanged();
        }
    }

    public interface CallBack {
        void onDismiss(boolean isDismiss);

        void onItemClick(Object item, int position);

    }
}
