/*
 * Shows the user's writings as cards with an avatar, a name, a time, HTML-formatted content and up
 * to three picture thumbnails. The adapter keeps its own references to the list and the item
 * listener alongside the base class, and binding reads each field from that list at the bound
 * position. Images load through GlideUtils, with placeholder drawables shown while they arrive.
 * The whole card is the click target, and a click reports the writing at the position captured
 * during binding.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.user.MineWriting;
import com.example.yuwentianxia.utils.GlideUtils;

import java.util.List;

public class RecycleMineWritingAdapter extends BaseRecylerAdapter<MineWriting> {
    private Context context;
    /**
     * The same list object handed to the base; binding and clicks read from this reference.
     */
    private List<MineWriting> mineWritings;
    private ItemClickListener itemClickListener;


    public RecycleMineWritingAdapter(Context context, List<MineWriting> list, int layoutResId, ItemClickListener itemClickListener) {
        super(list, layoutResId, itemClickListener);
        this.context = context;
        this.mineWritings = list;
        this.itemClickListener = itemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but without attaching, so that the RecyclerView adds the row
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_mine_writing_item, parent, false);
        return new MineWritingHolde(view);
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        if (viewHolder instanceof MineWritingHolde) {

            final MineWritingHolde mineWritingHolde = (MineWritingHolde) viewHolder;
            GlideUtils.loadCircleImagePlaceholder(context, mineWritings.get(i).getUserPicture(), mineWritingHolde.userImage, R.mipmap.user_head);
            mineWritingHolde.userName.setText(mineWritings.get(i).getUserName());
            mineWritingHolde.dateText.setText(mineWritings.get(i).getTime());
            // Non-empty content is parsed as HTML, so its tags become styling; null or empty
            // content is set as it is, which leaves the text empty.
            if (!TextUtils.isEmpty(mineWritings.get(i).getContent())) {
                mineWritingHolde.content.setText(Html.fromHtml(mineWritings.get(i).getContent()));
            } else {
                mineWritingHolde.content.setText(mineWritings.get(i).getContent());
            }
            // A null or empty picture list hides the whole thumbnail strip with GONE, so it takes
            // no space.
            if (mineWritings.get(i).getPictures() != null && mineWritings.get(i).getPictures().size() > 0) {
                mineWritingHolde.imageLinear.setVisibility(View.VISIBLE);
                // Slots beyond the picture count become INVISIBLE rather than GONE, so they keep
                // their space in the row. With two pictures, slots 0 and 1 show and slot 2 is
                // blank.
                for (int j = 0; j < mineWritingHolde.imageViews.length; j++) {
                    mineWritingHolde.imageViews[j].setVisibility(j < mineWritings.get(i).getPictures().size() ? View.VISIBLE : View.INVISIBLE);
                }
                for (int j = 0; j < mineWritings.get(i).getPictures().size(); j++) {

                    // There are only three slots; with five pictures, pictures 3 and 4 are
                    // skipped.
                    if (j < 3) {
                        GlideUtils.loadImagePlaceholderCenter(context, mineWritings.get(i).getPictures().get(j), mineWritingHolde.imageViews[j], R.mipmap.picture_null);
                    }

                }

            } else {
                mineWritingHolde.imageLinear.setVisibility(View.GONE);
            }

        }
        // A new listener is set on each bind and captures the bind position i. A click therefore
        // reports the item that was at i when the row was last bound.
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(mineWritings.get(i));
                }
            });
        }


    }


    public class MineWritingHolde extends RecyclerView.ViewHolder {
        public ImageView userImage;
        private LinearLayout imageLinear;
        private TextView userName, dateText, content;
        private ImageView imageView1;
        private ImageView imageView2;
        private ImageView imageView3;
        private ImageView[] imageViews;

        public MineWritingHolde(@NonNull View itemView) {
            super(itemView);
            userImage = (ImageView) itemView.findViewById(R.id.mine_writing_user_image);
            imageLinear = (LinearLayout) itemView.findViewById(R.id.mine_writing_image);
            userName = (TextView) itemView.findViewById(R.id.mine_writing_name);
            dateText = (TextView) itemView.findViewById(R.id.mine_writing_date);
            content = (TextView) itemView.findViewById(R.id.mine_writing_content);
            imageView1 = (ImageView) itemView.findViewById(R.id.mine_writing_image_one);
            imageView2 = (ImageView) itemView.findViewById(R.id.mine_writing_image_two);
            imageView3 = (ImageView) itemView.findViewById(R.id.mine_writing_image_three);

            // The array lets the bind loop reach the three thumbnails by index, in the order one,
            // two, three.
            imageViews = new ImageView[]{imageView1, imageView2, imageView3};
        }


    }
}
