/*
 * Shows four kinds of course item in one list, each as a picture and a name: XieZuoTiShengBean,
 * KaiShiXieZuoBean, ZiyuanBean and YouMeiWenDuanBean. All rows share one layout, and a tap on the
 * row container passes the item at its current layout position to the base adapter's listener.
 * Binding checks the item's type in that order and reads the name and picture from that type's
 * getters. For ZiyuanBean, each of the two views falls back from one field to another.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.course.write.KaiShiXieZuoBean;
import com.example.yuwentianxia.data.course.write.XieZuoTiShengBean;
import com.example.yuwentianxia.data.course.write.YouMeiWenDuanBean;
import com.example.yuwentianxia.data.course.ziyuan.ZiyuanBean;
import com.example.yuwentianxia.utils.GlideUtils;

import java.util.List;

public class RecycleXZTSListAdapter<T> extends BaseRecylerAdapter<T> {
    private View view;
    private Context mContext;

    public RecycleXZTSListAdapter(Context context, List<T> lists, int layoutId, ItemClickListener itemClickListener) {
        super(lists, layoutId, itemClickListener);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        view = inflate(parent, R.layout.list_item_xiezuotisheng);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken when the row is tapped, not when the holder was made.
                itemClickListener.onItemClick(items.get(viewHolder.getLayoutPosition()));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
        // This holder stays out of RecyclerView's reuse pool.
        holder.setIsRecyclable(false);
        ViewHolder mHolder = (ViewHolder) holder;
        T t = items.get(position);
        // Items of none of the four types are left as inflated. XieZuoTiShengBean and
        // YouMeiWenDuanBean take the name from getName, while KaiShiXieZuoBean takes it from
        // getTimu.
        if (t instanceof XieZuoTiShengBean){
            XieZuoTiShengBean bean = (XieZuoTiShengBean) t;
            mHolder.tvCourseName.setText(bean.getName());
            GlideUtils.loadRounedCorners(mContext,bean.getPicture(),mHolder.ivCoursePic, R.mipmap.picture_null);
        } else if (t instanceof KaiShiXieZuoBean){
            KaiShiXieZuoBean bean = (KaiShiXieZuoBean) t;
            mHolder.tvCourseName.setText(bean.getTimu());
            GlideUtils.loadRounedCorners(mContext,bean.getPicture(),mHolder.ivCoursePic,R.mipmap.picture_null);
        } else if (t instanceof ZiyuanBean){
            ZiyuanBean bean = (ZiyuanBean) t;
            // The name is used before zi. If both are null, the text stays unset.
            if (bean.getName() != null){
                mHolder.tvCourseName.setText(bean.getName());
            } else
            if (bean.getZi() != null){
                mHolder.tvCourseName.setText(bean.getZi());
            }
            // picture is checked first and mPicture second, and null or empty strings are skipped.
            // For example, an empty picture with a non-empty mPicture loads mPicture, and if both
            // are empty no load starts. Unlike the other branches, this one uses
            // loadImagePlaceholder instead of rounded corners.
            if (bean.getPicture() != null && !bean.getPicture().equals("")){
                GlideUtils.loadImagePlaceholder(mContext,bean.getPicture(),mHolder.ivCoursePic,R.mipmap.picture_null);
            } else if (bean.getmPicture() != null && !bean.getmPicture().equals("")){
                GlideUtils.loadImagePlaceholder(mContext,bean.getmPicture(),mHolder.ivCoursePic,R.mipmap.picture_null);
            }
        } else if (t instanceof YouMeiWenDuanBean){
            // Same handling as XieZuoTiShengBean: the name comes from getName and the picture is
            // loaded with rounded corners.
            YouMeiWenDuanBean bean = (YouMeiWenDuanBean) t;
            mHolder.tvCourseName.setText(bean.getName());
            GlideUtils.loadRounedCorners(mContext,bean.getPicture(),mHolder.ivCoursePic,R.mipmap.picture_null);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course_pic)
        ImageView ivCoursePic;
        @BindView(R.id.tv_course_name)
        TextView tvCourseName;
        @BindView(R.id.list_item)
        RelativeLayout listItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
