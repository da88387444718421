/*
 * Presents ModelsBean entries as a grid inside a full-width popup window and reports the user's
 * pick through a CallBack. The constructor inflates the layout, binds the grid, stores the list
 * and initial selection, and builds the adapter before the popup is configured.
 * mModelsSelectPosition is shared by the adapter's convert and the click handler: a click updates
 * it and redraws, so the cell at that index is highlighted and the rest are plain. setLastClick
 * and setList move the highlight or replace the data after construction.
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
import com.example.yuwentianxia.data.ModelsBean;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GuoXueJingCuiDialogFragment extends PopupWindow {

    @BindView(R.id.gv_gxjc_select)
    GridViewNoScroll gvGxjcSelect;

    private Context mContext;
    private int mSDK_INT;
    private List<ModelsBean> list = new ArrayList<>();
    /**
     * Index of the highlighted cell; a value outside the list's range, such as -1, leaves every
     * cell plain.
     */
    private int mModelsSelectPosition;
    private CommonAdapter<ModelsBean> commonAdapterModels;

    private CallBack callBack;

    public GuoXueJingCuiDialogFragment(Context context, int sdkversion, List<ModelsBean> list, int mModelsSelectPosition, CallBack callBack) {
        View mContentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.guo_xue_jing_cui_dialog_fragment, null);
        // Runs before initView, which reads gvGxjcSelect and would hit a null field otherwise.
        ButterKnife.bind(this, mContentView);
        this.mContext = context;
        this.mSDK_INT = sdkversion;
        this.list = list;
        this.mModelsSelectPosition = mModelsSelectPosition;
        this.callBack = callBack;
        initView();
        this.setContentView(mContentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable together with outside-touchable and the background set below lets a touch
        // outside the popup close it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
    }

    @Override
    public void showAsDropDown(View parent) {
        // From API 24 the height becomes the space between the anchor's bottom edge and the screen
        // bottom instead of the full height set in the constructor; a 1920-pixel screen with the
        // anchor ending at 300 gives 1620.
        if (mSDK_INT >= 24) { // 7.0适配
            Rect visibleFrame = new Rect();
            parent.getGlobalVisibleRect(visibleFrame);
            int height = parent.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(parent);
    }


    private void initView() {
        commonAdapterModels = new CommonAdapter<ModelsBean>(mContext, list, R.layout.list_item_gxjc_select) {
            @Override
            protected void convert(int position, BaseViewHolder holder, ModelsBean modelsBean) {
                holder.setText(R.id.tv_models_name, modelsBean.getName());

                // Both branches set color and background because grid cells are recycled and would
                // otherwise keep the previous cell's styling.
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
                ModelsBean modelsBean = (ModelsBean) commonAdapterModels.getItem(position);
                // The index changes before notifyDataSetChanged so the redraw moves the highlight
                // to the tapped cell.
                mModelsSelectPosition = position;
                commonAdapterModels.notifyDataSetChanged();
                // With a null callBack a tap only moves the highlight.
                if (callBack != null) {
                    callBack.ClickCallBack(modelsBean,position);
                }
            }
        });

    }

    /**
     * Moves the highlight without invoking the callback; the adapter always exists because the
     * constructor builds it.
     */
    public void setLastClick(int position) {
        mModelsSelectPosition = position;
        commonAdapterModels.notifyDataSetChanged();
    }


    /**
     * Only the adapter gets the new data; the list field and selected index stay as they were, so
     * the same index remains highlighted.
     */
    public void setList(List<ModelsBean> list) {
        commonAdapterModels.setData(list);
    }


    //所有的回掉
    public interface CallBack {
        void DismissCallBack(boolean isTranparnt);

        void ClickCallBack(ModelsBean modelsBean,int position);
    }

}
