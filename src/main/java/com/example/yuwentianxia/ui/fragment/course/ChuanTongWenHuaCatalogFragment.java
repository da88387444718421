/*
 * Popup window that lists CourseBean entries by name and reports a picked id through a SetCatelog
 * callback. The constructor inflates the layout, binds the list with ButterKnife and stores the
 * context, SDK level, data and callback. Only then does it build the adapter, since initView needs
 * both the bound ListView and the data. A tap sends the course id and closes the popup. Every
 * dismissal through the overridden dismiss, that one included, then sends null to the same
 * callback.
 */
package com.example.yuwentianxia.ui.fragment.course;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.List;

/**
 * desc   : 择录目录
 */
public class ChuanTongWenHuaCatalogFragment extends PopupWindow {

    private List<CourseBean> courseBeans;
    private Context mContext ;
    /**
     * Supplied by the caller rather than read from Build. showAsDropDown compares it with
     * Build.VERSION_CODES.N.
     */
    private int mSDK_INT;

    @BindView(R.id.lv_ctwh_catalog)
    ListView lvCtwhCatalog;
    private CommonAdapter<CourseBean> commonAdapter;
    Unbinder unbinder;
    public SetCatelog cata;

    public void setCata(SetCatelog cata) {
        this.cata = cata;
    }

    public ChuanTongWenHuaCatalogFragment(Context context, int mSDK_INT, List<CourseBean> courseMlu, int nothing, SetCatelog cata) {
        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_chuan_tong_wen_hua_catalog, null);
        // Makes the root consume taps that land on no child view.
        contentView.setClickable(true);
        unbinder = ButterKnife.bind(this, contentView);

        this.mContext = context;
        this.mSDK_INT = mSDK_INT;
        this.courseBeans = courseMlu;
        this.cata = cata;
        // Must come after ButterKnife.bind, because initView sets the adapter on lvCtwhCatalog.
        initView();
        setContentView(contentView);
        // 设置弹窗外可点击
        setOutsideTouchable(true);
        // 设置弹窗宽  高
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 获得焦点
        setFocusable(true);
        // 如果不设置PopupWindow的背景，点击外围是无法让PopupWindow dismiss的
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }


    /**
     * 弹窗显示在指定控件下方
     *
     * @param parent
     */
    @Override
    public void showAsDropDown(View parent) {
        // On API 24 and later, the height becomes the screen height minus the anchor's visible
        // bottom edge instead of MATCH_PARENT. For example, a 1920 px screen with the anchor
        // bottom at 400 gives 1520 px, so the popup fills only the space below the anchor.
        if (mSDK_INT >= Build.VERSION_CODES.N) {
            // 适配 android 7.0
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            setHeight(parent.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        super.showAsDropDown(parent);
    }

    private void initView() {

        commonAdapter = new CommonAdapter<CourseBean>(mContext, courseBeans, R.layout.list_item_ctwh_catalog) {
            @Override
            protected void convert(int position, BaseViewHolder viewHolder, CourseBean courseBean) {
                viewHolder.setText(R.id.tv_catalog_name, courseBean.getName());
            }
        };

        lvCtwhCatalog.setAdapter(commonAdapter);

        lvCtwhCatalog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CourseBean courseBean = (CourseBean) commonAdapter.getItem(position);
                // Without a callback the tap does nothing and the popup stays open.
                if (cata != null) {
                    cata.setCate(courseBean.getId());// id
                    // dismiss() then calls setCate(null), so the callback receives the id first
                    // and null right after.
                    dismiss();
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Null tells the callback that the popup is closing.
        if (cata != null) {
            cata.setCate(null);
        }
    }

    public interface SetCatelog {
        void setCate(String id);
    }
}
