/*
 * Shows picture posts in a RecyclerView, each row with the author's name and avatar, the post text
 * and its pictures, using BaseRecylerAdapter's item list and click listener. createSelfViewHolder
 * inflates one fixed row layout per holder and sends taps on the row container to the listener
 * with the item at the row's current position. onBindSelfChildHolder fills the row only for
 * GiftShaiDan items, and it picks one of three picture layouts from the picture count.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.gift.GiftShaiDan;
import com.example.yuwentianxia.utils.GlideUtils;

import java.util.List;

public class RecycleShaiDanDetailAdapter<T> extends BaseRecylerAdapter<T> {
    /**
     * The last inflated row view. Each createSelfViewHolder call overwrites it.
     */
    private View view;
    /**
     * Context passed to the Glide loads and to the nested picture grid's layout manager and
     * adapter.
     */
    private Context mContext;

    public RecycleShaiDanDetailAdapter(Context context, List<T> lists, int layoutId, ItemClickListener itemClickListener) {
        super(lists, layoutId, itemClickListener);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(final ViewGroup parent, int viewType) {
        view = inflate(parent, R.layout.list_item_shaidan_detail);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped, not when the holder was created, so
                // the item passed is the one at the row's place at tap time.
                itemClickListener.onItemClick(items.get(viewHolder.getLayoutPosition()));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
        // Stops RecyclerView from returning this holder to its pool for reuse at another position.
        holder.setIsRecyclable(false);
        ViewHolder mHolder = (ViewHolder) holder;
        T t = items.get(position);
        // Items of any other type leave the row as inflated, with no text or images set.
        if (t instanceof GiftShaiDan){
            GiftShaiDan bean = (GiftShaiDan) t;
            mHolder.tvUserName.setText(bean.getCreator());
            GlideUtils.loadCircleImage(mContext,bean.getCreatorPicture(),mHolder.ivUserImage);
            mHolder.tvContext.setText(bean.getContent());
            // There are three picture cases. More than one picture goes to a three-column grid,
            // exactly one goes to a single rounded image, and a null or empty list hides the whole
            // picture area.
            if (bean.getPictures() != null && bean.getPictures().size() > 0){
                if (1 < bean.getPictures().size()){
                    mHolder.tvPic.setVisibility(View.GONE);
                    mHolder.rlImg.setVisibility(View.VISIBLE);
                    mHolder.recycleViewPic.setVisibility(View.VISIBLE);
                    // A new layout manager and adapter are built on every bind for this row's
                    // pictures. With 3 columns, 5 pictures fill two rows: three, then two.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                    mHolder.recycleViewPic.setLayoutManager(gridLayoutManager);
                    RecyclerGiftShaiDanAdapter pictureAdapter = new RecyclerGiftShaiDanAdapter(mContext, bean.getPictures());
                    mHolder.recycleViewPic.setAdapter(pictureAdapter);
                    pictureAdapter.setItemClickListener(new RecyclerGiftShaiDanAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(Object t, int position) {

                        }
                    });
                } else if (1 == bean.getPictures().size()){
                    mHolder.recycleViewPic.setVisibility(View.GONE);
                    mHolder.rlImg.setVisibility(View.VISIBLE);
                    mHolder.tvPic.setVisibility(View.VISIBLE);
                    GlideUtils.loadRounedCorners(mContext,bean.getPictures().get(0),mHolder.tvPic);
                }
            } else {
                mHolder.rlImg.setVisibility(View.GONE);
                mHolder.tvPic.setVisibility(View.GONE);
                mHolder.recycleViewPic.setVisibility(View.GONE);
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_item)
        RelativeLayout listItem;
        @BindView(R.id.iv_user_image)
        ImageView ivUserImage;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_context)
        TextView tvContext;
        @BindView(R.id.recycle_view_pic)
        RecyclerView recycleViewPic;
        @BindView(R.id.tv_pic)
        ImageView tvPic;
        @BindView(R.id.rl_img)
        RelativeLayout rlImg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
