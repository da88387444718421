/*
 * One banner page for the MZBanner library. createView builds a single full-size, centre-cropped
 * ImageView, and onBind loads the row's picture into it with rounded corners through GlideUtils.
 * Each bind of this holder reuses the same ImageView field.
 */
package com.example.yuwentianxia.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.yuwentianxia.data.BannerRows;
import com.example.yuwentianxia.utils.GlideUtils;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * 首页轮播图的页面：一张圆角图片
 */
public class BannerViewHolder implements MZViewHolder<BannerRows> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, BannerRows data) {
        // A null row passes a null URL, which Glide treats as a failed load. This overload sets no
        // placeholder or error image.
        GlideUtils.loadRounedCorners(context, data == null ? null : data.getPicture(), mImageView);
    }
}
