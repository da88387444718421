/*
 * Shows a dropdown popup with a four-column grid of grade entries for the user to pick one. The
 * constructor inflates the layout, binds its views with ButterKnife, attaches the caller's click
 * listener to both buttons, and then runs initView, which builds the adapter so the item-select
 * listener can be attached to it. On API 24 and above, showAsDropDown stretches the popup's height
 * down to the bottom of the screen. setSelect moves the highlight later on. A tap on the
 * background view is reported to the caller's OnPOPBAGClickListener as "dissMiss".
 */
package com.example.yuwentianxia.ui.fragment.cydk;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CYDKGradeSelectAdapter;
import com.example.yuwentianxia.custemview.FlowTagLayout;
import com.example.yuwentianxia.data.cydk.CYDKGrades;

import java.util.List;

public class CYDKSelectGradePopwindow extends PopupWindow {
    private Context mContext;
    /**
     * Captured once in the constructor and read only by showAsDropDown to decide whether to
     * resize.
     */
    private int mSDK_INT;
    @BindView(R.id.lesson_purchased_popupwindow_cancel)
    Button lessonPurchasedPopupwindowCancel;
    @BindView(R.id.lesson_purchased_popupwindow_sure)
    Button lessonPurchasedPopupwindowSure;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.divider_v)
    View dividerV;
    @BindView(R.id.pop_btns)
    LinearLayout popBtns;
    @BindView(R.id.view_background)
    View viewBackground;
    private CYDKGradeSelectAdapter cydkGradeSelectAdapter;
    OnPOPBAGClickListener popClickListener;
    @BindView(R.id.kecheng_flow_layout)
    FlowTagLayout kechengFlowLayout;

    /**
     * mData must be a mutable list, because initView inserts an extra entry at index 0 into the
     * caller's own list. Positions the adapter reports, and positions passed to setSelect,
     * therefore count that entry as 0.
     */
    public CYDKSelectGradePopwindow(Context context, View.OnClickListener onClick, CYDKGradeSelectAdapter.OnSelectClickListener mListener, List<CYDKGrades> mData, OnPOPBAGClickListener popClickListener) {
        //加载布局
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.purchased_lesson_popupwindow, null);

        // Binding must come before the listener calls and initView below, because every @BindView
        // field stays null until this call.
        ButterKnife.bind(this, view);
        this.mContext = context;
        this.mSDK_INT = Build.VERSION.SDK_INT;
        this.popClickListener = popClickListener;

        lessonPurchasedPopupwindowSure.setOnClickListener(onClick);
        lessonPurchasedPopupwindowCancel.setOnClickListener(onClick);
        initView(context, mData);

        // This must follow initView, because the adapter is only created there; calling it earlier
        // would hit a null field.
        cydkGradeSelectAdapter.setItemClickListener(mListener);

        //设置视图
        this.setContentView(view);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置焦点
        this.setFocusable(false);
        // The popup is neither focusable nor closed by outside touches, so it does not close by
        // itself; closing is left to the caller, for example when the background view reports
        // "dissMiss".
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (mSDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // The height is the screen height minus the anchor's bottom edge. For example, a 1920
            // px display with the anchor bottom at 300 gives 1620 px, so the popup fills
            // everything below the anchor.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    private void initView(Context context, List<CYDKGrades> mData) {
        dividerV.setVisibility(View.GONE);
        popBtns.setVisibility(View.GONE);
        recycleView.setVisibility(View.VISIBLE);
        kechengFlowLayout.setVisibility(View.GONE);

        CYDKGrades grades = new CYDKGrades();
        grades.setName("全部日志");
        // Inserting at index 0 puts the 全部日志 entry in the first grid cell, ahead of every real
        // grade.
        mData.add(0, grades);
        cydkGradeSelectAdapter = new CYDKGradeSelectAdapter(context, mData);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recycleView.setLayoutManager(gridLayoutManager);
        recycleView.setAdapter(cydkGradeSelectAdapter);

        viewBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popClickListener.onItemClick("dissMiss");
            }
        });
    }

    /**
     * position is an adapter index that includes the inserted first entry. notifyDataSetChanged
     * redraws every cell so the old highlight is cleared.
     */
    public void setSelect(int position) {
        cydkGradeSelectAdapter.setmSelectedItem(position);
        cydkGradeSelectAdapter.notifyDataSetChanged();
    }

    public interface OnPOPBAGClickListener {
        void onItemClick(String position);
    }

}
