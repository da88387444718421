/*
 * Lays out a list of picked image files with a trailing "add" tile for a post. getItemViewType
 * treats the last entry as the add tile and every earlier entry as a picture. Pictures are cast to
 * File and loaded with GlideUtils. picLength sets the limit: once the add tile's index equals
 * picLength, the tile collapses to nothing. Image taps go to itemClickListener. Delete and add
 * taps go to faTieDeleteClickListener with the entry at the holder's current position.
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

public class RecyclerStudyCommutyFaTieAdapter<T> extends BaseRecylerAdapter<T> {
    private final static int TYPE_PIC = 0;
    private final static int TYPE_ADD = 1;
    private FaTieDeleteClickListener faTieDeleteClickListener;
    private Context mContext;
    /**
     * The picture limit, compared with the add tile's index. Example: with picLength 9 and 10
     * entries, the tile sits at index 9 and is hidden. With 4 entries it sits at index 3 and is
     * shown.
     */
    private int picLength;

    public RecyclerStudyCommutyFaTieAdapter(Context context, List<T> items, int status, int picLength, ItemClickListener itemClickListener, FaTieDeleteClickListener faTieDeleteClickListener) {
        super(items, status, itemClickListener);
        this.faTieDeleteClickListener = faTieDeleteClickListener;
        this.mContext = context;
        this.picLength = picLength;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than TYPE_PIC or TYPE_ADD. getItemViewType only
        // produces those two.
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
                    // Passes the picture entry and its current index so the caller can remove it.
                    faTieDeleteClickListener.onItemShanchu(items.get(picHolder.getLayoutPosition()),picHolder.getLayoutPosition());
                }
            });
            viewHolder = picHolder;
        } else if (viewType == TYPE_ADD) {
            View view = inflate(parent, R.layout.listitem_fatie_add);
            final AddHolder addHolder = new AddHolder(view);
            addHolder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The add tile also hands over its own entry, the list's last element, with its
                   // index.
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
            // A null picture entry skips loading. Only non-null entries are cast to File, and any
            // other type fails the cast.
            if(obj!=null){
                File fatie =(File)obj;
                GlideUtils.loadImagePlaceholder(mContext, fatie, childHolder.img_fatie, R.mipmap.picture_null);
            }
        } else if (holder instanceof AddHolder) {
            final AddHolder addHolder = (AddHolder) holder;
            // Rechecked on every bind, because the add tile's index changes as pictures are added
            // or removed.
            if (picLength == position) {
                addHolder.setVisibility(false);
            } else {
                addHolder.setVisibility(true);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last index is the add tile. Example: with 3 entries, positions 0 and 1 are
        // pictures and 2 is the add tile. An empty list matches no position.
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
         * Sets both the visibility and the layout size, so the hidden tile takes up no space. The
         * visible branch restores WRAP_CONTENT height and MATCH_PARENT width, because a reused
         * holder may have been collapsed before.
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
            // Reassigning the changed params makes the view apply the new size.
            itemView.setLayoutParams(param);
        }
    }

    /**
     * The add and delete actions, each given the entry and its position.
     */
    public interface FaTieDeleteClickListener<T> {
        void onItemShanchu(T obj,int position);
        void onItemAdd(T obj,int position);
    }

}
