/*
 * Shows shared-study entries in a RecyclerView, one row per ShareStudyList item held by the base
 * adapter. createSelfViewHolder inflates a row and binds its views through ViewHolder. It also
 * sends taps on the row's list_item layout to the base class's item click listener, along with the
 * tapped item. onBindSelfChildHolder fills in the user name, the time, a fixed caption and, when
 * one is present, the avatar.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.group.ShareStudyList;
import com.example.yuwentianxia.utils.GlideUtils;

import java.util.List;

public class ShareStudyAdapter extends BaseRecylerAdapter<ShareStudyList> {
    private Context mContext;
    private View view;

    public ShareStudyAdapter(Context mContext, List<ShareStudyList> lists, int bufferSize, ItemClickListener listener) {
        super(lists, bufferSize, listener);
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        // The view field is overwritten each time a row is created, so it only ever refers to the
        // most recently inflated row.
        view = inflate(parent, R.layout.share_study_item);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLayoutPosition is read when the click happens, not when the holder is
                // created, so the item passed matches the row's current place even after rows have
                // moved.
                itemClickListener.onItemClick(items.get(viewHolder.getLayoutPosition()));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        ViewHolder viewHolder = (ViewHolder) holder;
        ShareStudyList shareStudyLists = items.get(position);
        viewHolder.shareStudyItemUsernameTv.setText(shareStudyLists.getUserName());
        viewHolder.shareStudyItemDateTv.setText(shareStudyLists.getTime());
        // The caption is a constant string and does not come from the item, so every row shows the
        // same text here.
        viewHolder.shareStudyItemCourseNameTv.setText("我分享了一段录音，来试听吧！");
        // A null or an empty picture string skips the Glide load and leaves the ImageView as it
        // is. Otherwise the image is loaded as a circle, with self_icon shown as the placeholder.
        if (shareStudyLists.getUserPicture() != null && !shareStudyLists.getUserPicture().equals("")) {
            GlideUtils.loadCircleImagePlaceholder(mContext, shareStudyLists.getUserPicture(), viewHolder.userImage, R.mipmap.self_icon);
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.share_study_item_username_tv)
        TextView shareStudyItemUsernameTv;
        @BindView(R.id.share_study_item_date_tv)
        TextView shareStudyItemDateTv;
        @BindView(R.id.share_study_item_course_name_tv)
        TextView shareStudyItemCourseNameTv;
        @BindView(R.id.list_item)
        LinearLayout listItem;
        @BindView(R.id.share_study_item_head_iv)
        ImageView userImage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
