/*
 * Shows class entries as rows built on BaseRecylerAdapter. createSelfViewHolder inflates the row,
 * binds its views with ButterKnife and attaches a click handler that reports the item at the
 * holder's current layout position. onBindSelfChildHolder fills in the teacher image, cover image,
 * names, member count and score for WoDeBanJiList items. Items of other types are left untouched.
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
import com.example.yuwentianxia.data.group.WoDeBanJiList;
import com.example.yuwentianxia.utils.GlideUtils;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

/**
 * 功能描述：我的课程列表
 **/
public class MyStudyClassListAdapter<T> extends BaseRecylerAdapter<T> {
    private Context mContext;
    private View view;

    public MyStudyClassListAdapter(Context context, List<T> list, int itemLayoutId, ItemClickListener itemClickListener) {
        super(list, itemLayoutId, itemClickListener);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        view = inflate(parent, R.layout.list_item_my_class);
        ViewHolder holder = new ViewHolder(view);
        holder.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so the reported item follows any shift in
                // the list after the holder was created.
                itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));
            }
        });
        return holder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
        // Keeps this holder out of the recycled pool, so its views are not reused for another
        // entry.
        holder.setIsRecyclable(false);
        ViewHolder myHolder = (ViewHolder) holder;
        T t = items.get(position);
        if (t instanceof WoDeBanJiList) {
            WoDeBanJiList list = (WoDeBanJiList) t;
            // Teacher image and cover image go through different GlideUtils helpers, each with its
            // own placeholder resource, using the context passed to the constructor.
            GlideUtils.loadCircleImagePlaceholder(mContext,list.getTeacherPicture(),myHolder.teacherPicture,R.mipmap.icon_teacher_s);
            GlideUtils.loadRounedCorners(mContext,list.getPicture(),myHolder.ivMyClass,R.mipmap.picture_null);
            myHolder.tvCourseName.setText(list.getName());
            myHolder.tvMyClassTeacherName.setText(list.getTeacherName());
            myHolder.tvMyClassNum.setText(list.getUsers());
            myHolder.ratingBarClass.setRating(list.getScore());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_my_class)
        ImageView ivMyClass;
        @BindView(R.id.tv_course_name)
        TextView tvCourseName;
        @BindView(R.id.ratingBar_class)
        ScaleRatingBar ratingBarClass;
        @BindView(R.id.tv_my_class_teacher_name)
        TextView tvMyClassTeacherName;
        @BindView(R.id.tv_my_class_num)
        TextView tvMyClassNum;
        @BindView(R.id.list_item)
        RelativeLayout listItem;
        @BindView(R.id.icon_teacher)
        ImageView teacherPicture;

        /**
         * ButterKnife.bind fills the annotated fields through the generated binding class. They
         * stay null until it runs, so createSelfViewHolder can attach its click handler only after
         * this constructor returns.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
