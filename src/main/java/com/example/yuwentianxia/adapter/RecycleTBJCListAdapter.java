/*
 * Lists course entries as a picture and a name for two item types, TongBuJiaoCaiBean and
 * WenYanQuanShiBean. Rows come from one fixed layout. Tapping a row sends the item at its current
 * layout position to the listener held by BaseRecylerAdapter. Binding reads the name and picture
 * from whichever of the two types the item is, and it loads the picture with rounded corners.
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
import com.example.yuwentianxia.data.TongBuJiaoCaiBean;
import com.example.yuwentianxia.data.course.wenyan.WenYanQuanShiBean;
import com.example.yuwentianxia.utils.GlideUtils;

import java.util.List;

public class RecycleTBJCListAdapter<T> extends BaseRecylerAdapter<T> {
    private View view;
    private Context mContext;

    public RecycleTBJCListAdapter(Context context, List<T> lists, int layoutId, ItemClickListener itemClickListener) {
        super(lists, layoutId, itemClickListener);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        view = inflate(parent, R.layout.list_item_tongbujiaocai);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so the item passed matches the row's current
                // place in the list.
                itemClickListener.onItemClick(items.get(viewHolder.getLayoutPosition()));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
        // Keeps this holder out of RecyclerView's reuse pool.
        holder.setIsRecyclable(false);
        ViewHolder mHolder = (ViewHolder) holder;
        T t = items.get(position);
        // Both types fill the same two views. The name comes from getName for TongBuJiaoCaiBean
        // and from getCourseName for WenYanQuanShiBean, and R.mipmap.picture_null is passed to
        // GlideUtils with the picture. Items of neither type leave the row unset.
        if (t instanceof TongBuJiaoCaiBean) {
            TongBuJiaoCaiBean jiaoCaiBean = (TongBuJiaoCaiBean) t;
            mHolder.tvCourseName.setText(jiaoCaiBean.getName());
            GlideUtils.loadRounedCorners(mContext, jiaoCaiBean.getPicture(), mHolder.ivCoursePic, R.mipmap.picture_null);
        } else if (t instanceof WenYanQuanShiBean) {
            WenYanQuanShiBean jiaoCaiBean = (WenYanQuanShiBean) t;
            mHolder.tvCourseName.setText(jiaoCaiBean.getCourseName());
            GlideUtils.loadRounedCorners(mContext, jiaoCaiBean.getPicture(), mHolder.ivCoursePic, R.mipmap.picture_null);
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
