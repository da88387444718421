/*
 * Shows a list of image URLs with one rounded-corner image per row, loaded through GlideUtils. A
 * tap on an image is reported to an optional listener with that URL and its adapter position. Each
 * holder receives the listener when it is created, so setItemClickListener must be called before
 * rows are created for those rows to report taps.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.utils.GlideUtils;

import java.util.List;

public class RecyclerGiftShaiDanAdapter extends RecyclerView.Adapter<RecyclerGiftShaiDanAdapter.ChildHolder> {

    private OnItemClickListener listener;
    List<String> imageUrls;
    Context context;

    private LayoutInflater inflater;
    /**
     * Set to the latest inflated row just before the holder is built; the two-argument ChildHolder
     * constructor finds its image through this field.
     */
    private View view;

    public RecyclerGiftShaiDanAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerGiftShaiDanAdapter.ChildHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = inflater.inflate(R.layout.gift_shaidan_item, parent, false);
        return new ChildHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(final RecyclerGiftShaiDanAdapter.ChildHolder holder, int position) {
        // Keeps each holder out of the recycled pool, so rows scrolled away get newly created
        // holders rather than reused ones.
        holder.setIsRecyclable(false);

        String imageUrl= imageUrls.get(position);
        GlideUtils.loadRounedCorners(context, imageUrl, holder.gift_img);
    }


    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public void setItemClickListener(OnItemClickListener clickListener) {
        this.listener = clickListener;
    }


    public interface OnItemClickListener<T> {
        void onItemClick(T data, int position);
    }


    /**
     * Inner rather than static, so onClick can read the adapter's imageUrls.
     */
    class ChildHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public ImageView gift_img;
        public RelativeLayout list_item;
        private OnItemClickListener mItemListener;

        public ChildHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            mItemListener = listener;


            gift_img = (ImageView) view.findViewById(R.id.gift_item_imgs);
            gift_img.setOnClickListener(this);
        }

        public ChildHolder(View itemView) {
            super(itemView);

            gift_img = (ImageView) itemView.findViewById(R.id.gift_item_imgs);
            list_item = (RelativeLayout) itemView.findViewById(R.id.list_item);

        }

        @Override
        public void onClick(View view) {
            // 回调点击事件
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (mItemListener != null)
                mItemListener.onItemClick(imageUrls.get(position), position);
        }

    }
}
