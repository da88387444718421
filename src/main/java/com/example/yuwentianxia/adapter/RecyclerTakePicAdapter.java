/*
 * Shows a row of picked image files followed by an "add" tile, used to collect pictures.
 * getItemViewType makes the last entry the add tile and all earlier entries pictures. Each picture
 * entry is cast to File and loaded through GlideUtils with a placeholder. picLength caps the
 * count: when the add tile lands at index picLength, it shrinks to zero size. Picture taps go to
 * itemClickListener. Remove and add taps go to faTieDeleteClickListener, each with the entry found
 * at the holder's position when tapped.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.utils.GlideUtils;

import java.io.File;
import java.util.List;

public class RecyclerTakePicAdapter<T> extends BaseRecylerAdapter<T> {
    private final static int TYPE_PIC = 0;
    private final static int TYPE_ADD = 1;
    private TakePicClickListener faTieDeleteClickListener;
    private Context mContext;
    /**
     * The maximum number of pictures, checked against the add tile's index. Example: picLength 3
     * with 4 entries puts the tile at index 3, so it is hidden. With 2 entries it is at index 1
     * and stays visible.
     */
    private int picLength;

    public RecyclerTakePicAdapter(Context context, List<T> items, int status, int picLength, ItemClickListener itemClickListener, TakePicClickListener faTieDeleteClickListener) {
        super(items, status, itemClickListener);
        this.faTieDeleteClickListener = faTieDeleteClickListener;
        this.mContext = context;
        this.picLength = picLength;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        // Returned as null only for a view type this adapter never produces.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_PIC) {
            View view = inflate(parent, R.layout.listitem_fatie_image);
            final PicHolder picHolder = new PicHolder(view);
            picHolder.img_fatie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(items.get(picHolder.getLayoutPosition()));
                }
            });
            picHolder.img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position and entry are read at tap time because the holder is reused across
                    // positions.
                    faTieDeleteClickListener.onItemRemove(items.get(picHolder.getLayoutPosition()),picHolder.getLayoutPosition());
                }
            });
            viewHolder = picHolder;
        } else if (viewType == TYPE_ADD) {
            View view = inflate(parent, R.layout.listitem_fatie_add);
            final AddHolder addHolder = new AddHolder(view);
            addHolder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Sends the trailing entry and its index along with the add request.
                   faTieDeleteClickListener.onItemAdd(items.get(addHolder.getLayoutPosition()),addHolder.getLayoutPosition());
                }
            });
            viewHolder = addHolder;
        }

        return viewHolder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
        T obj = items.get(position);
        if (holder instanceof PicHolder) {
            final PicHolder childHolder = (PicHolder) holder;
            // Null entries are not loaded. A non-null entry must be a File or the cast throws.
            if(obj!=null){
                File fatie =(File)obj;
                GlideUtils.loadImagePlaceholder(mContext, fatie, childHolder.img_fatie, R.mipmap.picture_null);
            }
        } else if (holder instanceof AddHolder) {
            final AddHolder addHolder = (AddHolder) holder;
            // Evaluated on each bind because the add tile moves whenever the list size changes.
            if (picLength == position) {
                addHolder.setVisibility(false);
            } else {
                addHolder.setVisibility(true);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The final index gets TYPE_ADD and every other index gets TYPE_PIC. With 5 entries, index
        // 4 is the add tile. With no entries, size minus one is -1 and matches nothing.
        return items.size() - 1 == position ? TYPE_ADD : TYPE_PIC;
    }

    private static class PicHolder extends RecyclerView.ViewHolder {
        public RelativeLayout list_item;
        private ImageView img_fatie;
        private ImageView img_delete;

        private PicHolder(View itemView) {
            super(itemView);
            list_item =itemView.findViewById(R.id.list_item);
            img_fatie = (ImageView) itemView.findViewById(R.id.img_fatie);
            img_delete = (ImageView) itemView.findViewById(R.id.img_delete);

        }
    }

    private static class AddHolder extends RecyclerView.ViewHolder {
        private ImageView iv_add;

        private AddHolder(final View itemView) {
            super(itemView);
            iv_add = (ImageView) itemView.findViewById(R.id.iv_add);

        }

        /**
         * Collapses or restores the tile by size as well as visibility. When shown, it resets to
         * WRAP_CONTENT by MATCH_PARENT, so a holder reused after being hidden appears again.
         */
        public void setVisibility(boolean visibility) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (true == visibility) {
                param.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                param.width = LinearLayout.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            // Setting the params again applies the new width and height.
            itemView.setLayoutParams(param);
        }
    }

    /**
     * Callbacks for removing a picture and for the add tile.
     */
    public interface TakePicClickListener<T> {
        void onItemRemove(T obj,int position);
        void onItemAdd(T obj,int position);
    }

}
