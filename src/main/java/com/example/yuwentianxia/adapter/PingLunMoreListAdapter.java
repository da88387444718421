/*
 * Lists course comments as RecyclerView rows on top of BaseRecylerAdapter, which supplies the
 * items list and the click listener. Each row is inflated from list_item_kechengpingjia, and a
 * click on its listItem view hands the item at the row's current position to the listener. Binding
 * fills the rating, user name, comment text and avatar from CoursePingLunBean items. Items of
 * other types leave the row's views as they are.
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
import com.example.yuwentianxia.data.CoursePingLunBean;
import com.example.yuwentianxia.utils.GlideUtils;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

/**
 * 功能： 课程评论列表
 */

public class PingLunMoreListAdapter<T> extends BaseRecylerAdapter<T> {

    /**
     * layoutRes is passed to the superclass, but createSelfViewHolder below inflates a fixed
     * layout rather than this value.
     */
    public PingLunMoreListAdapter(Context context, List<T> list, int layoutRes, ItemClickListener itemClickListener) {
        super(list, layoutRes, itemClickListener);
        this.mContext = context;
    }

    private View view;
    private Context mContext;

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup viewGroup, int i) {
        view = inflate(viewGroup, R.layout.list_item_kechengpingjia);
        final ViewHolder holder = new ViewHolder(view);

        holder.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Position is read at click time, so the item follows the row if the list has
                // shifted since creation.
                itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));
            }
        });

        return holder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The holder is kept out of reuse, so the avatar and rating set for one comment are not
        // shown under another.
        viewHolder.setIsRecyclable(false);
        ViewHolder holder = (ViewHolder) viewHolder;
        T t = items.get(i);

        if (t instanceof CoursePingLunBean){
            CoursePingLunBean pingLunBean = (CoursePingLunBean) t;
            // A null score shows five stars. Otherwise the score text is parsed, so "3.5" gives
            // 3.5, and text that is not a number makes Float.valueOf throw NumberFormatException.
            holder.ratingBarPj.setRating(pingLunBean.getScore() == null ? 5 : Float.valueOf(pingLunBean.getScore()));
            holder.tvPingjiaName.setText(pingLunBean.getUser_name());
            holder.tvPingjiaComments.setText(pingLunBean.getContent());
            // The avatar is loaded from user_picture through GlideUtils, using the context passed
            // to the constructor.
            GlideUtils.loadCircleImage(mContext, pingLunBean.getUser_picture(), holder.ivPingjiaIcon);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pingjia_icon)
        ImageView ivPingjiaIcon;
        @BindView(R.id.tv_pingjia_name)
        TextView tvPingjiaName;
        @BindView(R.id.ratingBar_pj)
        ScaleRatingBar ratingBarPj;
        @BindView(R.id.tv_pingjia_comments)
        TextView tvPingjiaComments;
        @BindView(R.id.list_item)
        RelativeLayout listItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
