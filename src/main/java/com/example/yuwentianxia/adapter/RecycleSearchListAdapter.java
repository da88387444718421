/*
 * Shows search results and course entries in one list of rows, each with a rounded picture, a name
 * and an optional module name. The list can hold TongBuJiaoCaiBean, WenYanQuanShiBean or
 * SearchBean items, and each type exposes its picture and name through its own getters. Binding
 * therefore branches on the runtime type of each item. Tapping a row's container passes the item
 * at the row's current layout position to the item listener.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.SearchBean;
import com.example.yuwentianxia.data.TongBuJiaoCaiBean;
import com.example.yuwentianxia.data.course.wenyan.WenYanQuanShiBean;
import com.example.yuwentianxia.utils.GlideUtils;

import java.util.List;

public class RecycleSearchListAdapter<T> extends BaseRecylerAdapter<T> {
    private View view;
    private Context mContext;

    public RecycleSearchListAdapter(Context context, List<T> list, int layoutResId, ItemClickListener itemClickListener) {
        super(list, layoutResId, itemClickListener);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        view = inflate(parent, R.layout.list_item_search);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken when the tap happens, not when the row was created.
                itemClickListener.onItemClick(items.get(viewHolder.getLayoutPosition()));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder viewHolder, int i) {
        viewHolder.setIsRecyclable(false);//禁用复用

        ViewHolder holder = (ViewHolder) viewHolder;
        T t = items.get(i);
        // Only SearchBean sets the module text. The other two types leave it as it was inflated,
        // and items of any other type leave the whole row untouched.
        if (t instanceof TongBuJiaoCaiBean) {
            TongBuJiaoCaiBean tongBuJiaoCaiBean = (TongBuJiaoCaiBean) t;
            holder.tvCourseName.setText(tongBuJiaoCaiBean.getName());
            GlideUtils.loadRounedCorners(mContext, tongBuJiaoCaiBean.getPicture(), holder.ivCoursePic, R.mipmap.picture_null);
        } else if (t instanceof WenYanQuanShiBean) {
            WenYanQuanShiBean wenYanQuanShiBean = (WenYanQuanShiBean) t;
            holder.tvCourseName.setText(wenYanQuanShiBean.getCourseName());
            // WenYanQuanShiBean gives its name through getCourseName rather than getName.
            GlideUtils.loadRounedCorners(mContext, wenYanQuanShiBean.getPicture(), holder.ivCoursePic, R.mipmap.picture_null);
        } else if (t instanceof SearchBean) {
            SearchBean searchBean = (SearchBean) t;
            GlideUtils.loadRounedCorners(mContext, searchBean.getPicture(), holder.ivCoursePic, R.mipmap.picture_null);
            holder.tvCourseName.setText(searchBean.getName());
            // An empty or null module name writes an empty string explicitly, so the field shows
            // nothing.
            if (!TextUtils.isEmpty(searchBean.getModelName())) {
                holder.tvModuleName.setText(searchBean.getModelName());
            } else {
                holder.tvModuleName.setText("");
            }

        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife.bind in the constructor fills these fields, so they are non-null once the
         * holder exists.
         */
        @BindView(R.id.iv_course_pic)
        ImageView ivCoursePic;
        @BindView(R.id.tv_course_name)
        TextView tvCourseName;
        @BindView(R.id.tv_module_name)
        TextView tvModuleName;
        @BindView(R.id.list_item)
        RelativeLayout listItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
