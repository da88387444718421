/*
 * Lists learning report entries, one row per ReportDetailMessageBean, each showing its time label
 * above a nested list of detail records. Each bind builds a new CommonAdapter over the bean's
 * detail list. Its convert method formats one record into multi-line text: the module name,
 * optional product and content names, a start-end clock range and an optional stat line.
 * Timestamps arrive as numeric strings, and stampToDate turns them into HH:mm text. A tap on a row
 * passes that row's item to the item listener.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.ListViewNoScroll;
import com.example.yuwentianxia.data.user.sign.ReportDetailListBean;
import com.example.yuwentianxia.data.user.sign.ReportDetailMessageBean;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecycleLearningReportAdapter<T> extends BaseRecylerAdapter<T> {
    /**
     * Holds only the adapter of the row bound last, because every bind replaces it.
     */
    CommonAdapter<ReportDetailListBean> detailAdapter;

    private View view;
    private Context mContext;

    public RecycleLearningReportAdapter(Context context, List<T> list, int layoutResId, ItemClickListener itemClickListener) {
        super(list, layoutResId, itemClickListener);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        view = inflate(parent, R.layout.list_item_learn_current_p);
        ChildHolder childHolder = new ChildHolder(view);
        childHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the holder is created.
                itemClickListener.onItemClick(items.get(childHolder.getLayoutPosition()));
            }
        });
        return childHolder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder viewHolder, int i) {
        viewHolder.setIsRecyclable(false);//禁用复用

        ChildHolder childHolder = (ChildHolder) viewHolder;
        T t = items.get(i);
        // Items of any other type leave the row's views as they were inflated.
        if (t instanceof ReportDetailMessageBean) {
            ReportDetailMessageBean reportDetailMessageBean = (ReportDetailMessageBean) t;

            childHolder.tv_time.setText(reportDetailMessageBean.getTime());
            detailAdapter = new CommonAdapter<ReportDetailListBean>(mContext, reportDetailMessageBean.getData(), R.layout.list_item_learn_current_c) {
                @Override
                protected void convert(int position, BaseViewHolder viewHolder, ReportDetailListBean reportDetailListBean) {
                    // An empty or null date gives an empty string. A non-empty date must parse as
                    // a long, or Long.parseLong throws NumberFormatException during binding.
                    String startTime = TextUtils.isEmpty(reportDetailListBean.getStartDate()) ? "" : stampToDate(Long.parseLong(reportDetailListBean.getStartDate()));
                    String endTime = TextUtils.isEmpty(reportDetailListBean.getEndDate()) ? "" : stampToDate(Long.parseLong(reportDetailListBean.getEndDate()));
                    // Worked example: model A, product B, empty content, times 08:00 and 08:30,
                    // and stat S give "A:B", then "时间：08:00-08:30", then "S", on three lines. With
                    // no start time but an end time, the range reads "-08:30".
                    viewHolder.setText(R.id.tv_content,
                            reportDetailListBean.getModelName() +
                                    (TextUtils.isEmpty(reportDetailListBean.getProductName()) ? "" : ":" + reportDetailListBean.getProductName()) +
                                    (TextUtils.isEmpty(reportDetailListBean.getContentName()) ? "" : ":" + reportDetailListBean.getContentName()) +
                                    "\n时间：" + (TextUtils.isEmpty(startTime) ? "" : startTime) + (TextUtils.isEmpty(endTime) ? "" : "-" + endTime) + (TextUtils.isEmpty(reportDetailListBean.getStat()) ? "" : "\n" + reportDetailListBean.getStat())
                    );
                }
            };
            childHolder.lv_content.setAdapter(detailAdapter);
        }
    }

    /**
     * 时间戳转换成字符窜
     */
    public String stampToDate(long time){
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Date date = new Date(time);
        res = simpleDateFormat.format(date);
        return res;
    }

    class ChildHolder extends RecyclerView.ViewHolder {
        private RelativeLayout item;
        private TextView tv_time;
        private ListViewNoScroll lv_content;

        public ChildHolder(View itemView) {
            super(itemView);
            // All three views are looked up in the row layout; item must exist, because
            // createSelfViewHolder sets a click listener on it.
            item = (RelativeLayout) itemView.findViewById(R.id.list_item);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            lv_content = (ListViewNoScroll) itemView.findViewById(R.id.lv_content);
        }

    }
}
