/*
 * Shows system push messages as list rows with a time, an HTML-rendered title and content, and a
 * colour and icon chosen by each message's read flag. The items list, the itemClickListener and
 * the inflate helper come from BaseRecylerAdapter. createSelfViewHolder wires a row click once per
 * holder. onBindSelfChildHolder fills that holder for whatever position it is reused at. A tap
 * passes the message at the holder's current position to the item listener.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.push.PushMessageSystemBean;

import java.util.List;

public class RecyclerMainInformationAdapter extends BaseRecylerAdapter<PushMessageSystemBean> {
    /**
     * Used only to resolve colour resources while binding.
     */
    Context mContext;

    public RecyclerMainInformationAdapter(Context context, List<PushMessageSystemBean> items, int status, ItemClickListener itemClickListener) {
        super(items, status, itemClickListener);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(parent, R.layout.list_item_my_message);
        final ChildHolder holder = new ChildHolder(view);
        holder.list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the holder is created,
                // because one holder is reused for many positions over time.
                itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));
            }
        });
        return holder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
        ChildHolder childHolder = (ChildHolder) holder;
        PushMessageSystemBean bean = items.get(position);
        childHolder.tv_message_time.setText(bean.getTime());
        // A null or empty title shows as an empty string instead of being passed to Html.fromHtml.
        // The content line below does the same.
        childHolder.tv_message_tiele.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : (Html.fromHtml(bean.getTitle())));
        childHolder.tv_message_content.setText(!TextUtils.isEmpty(bean.getContent()) ? (Html.fromHtml(bean.getContent())) : "");
        // A read flag of 0 gets text_colorbalck text and the message_read icon. Any other value,
        // such as 1, gets giftcontenttext text and the message_un_read icon. Both branches set
        // every view, so a reused holder keeps no colour from its last row.
        if (bean.getRead() == 0) {//已读未读
            childHolder.tv_message_tiele.setTextColor(mContext.getResources().getColor(R.color.text_colorbalck));
            childHolder.tv_message_content.setTextColor(mContext.getResources().getColor(R.color.text_colorbalck));
            childHolder.iv_message.setImageResource(R.mipmap.message_read);
        } else {
            childHolder.tv_message_tiele.setTextColor(mContext.getResources().getColor(R.color.giftcontenttext));
            childHolder.tv_message_content.setTextColor(mContext.getResources().getColor(R.color.giftcontenttext));
            childHolder.iv_message.setImageResource(R.mipmap.message_un_read);
        }
    }

    /**
     * Caches the row's view lookups so binding doesn't call findViewById again.
     */
    static class ChildHolder extends RecyclerView.ViewHolder {
        private RelativeLayout list;
        public ImageView iv_message;
        public TextView tv_message_time;
        public TextView tv_message_tiele;
        public TextView tv_message_content;

        public ChildHolder(View view) {
            super(view);
            list = view.findViewById(R.id.list_item);
            iv_message = view.findViewById(R.id.iv_message);
            tv_message_time = view.findViewById(R.id.tv_message_time);
            tv_message_tiele = view.findViewById(R.id.tv_message_tiele);
            tv_message_content = view.findViewById(R.id.tv_message_content);
        }
    }
}
