/*
 * Offers two selection grids of WenYanRead entries in a full-width popup sized to its content,
 * each grid with its own adapter, selected index and callback method. The first grid shows the
 * constructor's list and reports taps through ClickCallBack with the position. The second starts
 * empty, is filled by setThirdList and reports taps through thirdClick. In each grid, convert
 * compares a cell's position with that grid's index and the click handler updates the index before
 * redrawing, so the two highlights move independently. initView must run before setList or
 * setThirdList, which the constructor ensures.
 */
package com.example.yuwentianxia.ui.fragment.course;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.custemview.GridViewNoScroll;
import com.example.yuwentianxia.data.course.wenyan.WenYanRead;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WenYanReadDialogFragment extends PopupWindow {

    @BindView(R.id.gv_gxjc_select)
    GridViewNoScroll gvGxjcSelect;
    @BindView(R.id.third)
    GridViewNoScroll third;

    private Context mContext;
    private int mSDK_INT;
    private List<WenYanRead> list = new ArrayList<>();

    /**
     * Owned by this popup: setThirdList copies into it instead of keeping the caller's list, and
     * the second adapter is built on this same instance.
     */
    private List<WenYanRead> thirdList = new ArrayList<>();

    /**
     * Highlighted index in the first grid, taken from the constructor argument.
     */
    private int mModelsSelectPosition;
    /**
     * Highlighted index in the second grid; it starts at 0, so the first cell is highlighted as
     * soon as data arrives.
     */
    private int thirdPosition;
    private CommonAdapter<WenYanRead> commonAdapterModels;

    private CommonAdapter<WenYanRead> thirdAdapter;

    private CallBack callBack;

    public WenYanReadDialogFragment(Context context, int sdkversion, List<WenYanRead> list, int mModelsSelectPosition, CallBack callBack) {
        View mContentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.guo_xue_jing_cui_dialog_fragment, null);
        // Binds both grids before initView attaches adapters to them; the inflated layout must
        // contain views with ids gv_gxjc_select and third.
        ButterKnife.bind(this, mContentView);
        this.mContext = context;
        this.mSDK_INT = sdkversion;
        this.list = list;
        this.mModelsSelectPosition = mModelsSelectPosition;
        this.callBack = callBack;
        initView();
        this.setContentView(mContentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height follows the content rather than filling the screen.
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
        setOutsideTouchable(true);
    }

    @Override
    public void showAsDropDown(View parent) {
        if (mSDK_INT >= 24) { // 7.0适配
            Rect visibleFrame = new Rect();
            parent.getGlobalVisibleRect(visibleFrame);
            int height = parent.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
        }
        super.showAsDropDown(parent);
    }


    private void initView() {
        // Highlights the cell at mModelsSelectPosition with white text on the shape_class_ca_50
        // background and resets every other cell, since recycled cells would otherwise keep
        // earlier styling.
        commonAdapterModels = new CommonAdapter<WenYanRead>(mContext, list, R.layout.list_item_gxjc_select) {
            @Override
            protected void convert(int position, BaseViewHolder holder, WenYanRead wenYanRead) {
                holder.setText(R.id.tv_models_name, wenYanRead.getName());

                if (mModelsSelectPosition == position) {
                    holder.setTextColor(R.id.tv_models_name, mContext.getResources().getColor(R.color.color_white));
                    holder.setBackgroundRes(R.id.tv_models_name, R.drawable.shape_class_ca_50);
                } else {
                    holder.setTextColor(R.id.tv_models_name, mContext.getResources().getColor(R.color.text_color_content_text));
                    holder.setBackgroundRes(R.id.tv_models_name, R.drawable.shape_class_transparent);
                }
            }
        };

        gvGxjcSelect.setAdapter(commonAdapterModels);

        gvGxjcSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WenYanRead wenYanRead = (WenYanRead) commonAdapterModels.getItem(position);
                // The index changes before notifyDataSetChanged so the redraw moves the highlight
                // to the tapped cell.
                mModelsSelectPosition = position;
                commonAdapterModels.notifyDataSetChanged();
                // With a null callBack a tap only moves the highlight.
                if (callBack != null) {
                    callBack.ClickCallBack(wenYanRead,position);
                }
            }
        });

        // Styles cells the same way as the first grid, but keyed on thirdPosition and backed by
        // the owned thirdList.
        thirdAdapter = new CommonAdapter<WenYanRead>(mContext, thirdList, R.layout.list_item_gxjc_select) {
            @Override
            protected void convert(int position, BaseViewHolder holder, WenYanRead wenYanRead) {
                holder.setText(R.id.tv_models_name, wenYanRead.getName());

                if (thirdPosition == position) {
                    holder.setTextColor(R.id.tv_models_name, mContext.getResources().getColor(R.color.color_white));
                    holder.setBackgroundRes(R.id.tv_models_name, R.drawable.shape_class_ca_50);
                } else {
                    holder.setTextColor(R.id.tv_models_name, mContext.getResources().getColor(R.color.text_color_content_text));
                    holder.setBackgroundRes(R.id.tv_models_name, R.drawable.shape_class_transparent);
                }
            }
        };

        third.setAdapter(thirdAdapter);

        third.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WenYanRead wenYanRead = (WenYanRead) thirdAdapter.getItem(position);
                // Only thirdPosition changes, so the first grid's highlight stays where it was.
                thirdPosition = position;
                thirdAdapter.notifyDataSetChanged();
                // With a null callBack a tap only moves the highlight.
                if (callBack != null) {
                    callBack.thirdClick(wenYanRead);
                }
            }
        });

    }


    /**
     * Only the first adapter gets the new data; mModelsSelectPosition is kept, so the same index
     * stays highlighted.
     */
    public void setList(List<WenYanRead> list) {
        commonAdapterModels.setData(list);
    }

    public void setThirdList(List<WenYanRead> thirdList) {
        // Clears first and then copies, so later changes to the caller's list don't reach the
        // grid; a null argument throws from addAll after the old entries are gone. thirdPosition
        // is not reset, so a previous index of 2 highlights the third cell of the new data.
        this.thirdList.clear();
        this.thirdList.addAll(thirdList);
        thirdAdapter.setData(this.thirdList);
    }

    //所有的回掉
    public interface CallBack {
        void DismissCallBack(boolean isTranparnt);

        void ClickCallBack(WenYanRead wenYanRead,int position);

        /**
         * Receives the tapped entry from the second grid, without its position.
         */
        void thirdClick(WenYanRead read);
    }

}
