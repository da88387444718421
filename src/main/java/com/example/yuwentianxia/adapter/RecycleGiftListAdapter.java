/*
 * Lists gifts, each row showing a picture, name, formatted price and ordered count. The base
 * adapter supplies the items, inflate and the row listener. createSelfViewHolder wires a tap on
 * the whole row to that listener, and onBindSelfChildHolder fills the row only when the item is a
 * GiftListBean. Holders are marked non-recyclable on every bind.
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
import com.example.yuwentianxia.data.gift.GiftListBean;
import com.example.yuwentianxia.utils.GlideUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class RecycleGiftListAdapter<T> extends BaseRecylerAdapter<T> {

    /**
     * Kept only so it can be passed to GlideUtils when loading pictures.
     */
    private Context mContext;
    /**
     * Holds the most recently inflated row; it is overwritten on each holder creation.
     */
    private View view;
    /**
     * Always shows two decimals; for example, 12.5 prints "12.50" and 3 prints "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    //构造函数
    public RecycleGiftListAdapter(Context mContext, List<T> list, int type, ItemClickListener listest) {
        super(list, type, listest);
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int type) {
        view = inflate(parent, R.layout.list_item_gift_list);
        final ViewHolder holder = new ViewHolder(view);
        holder.listItem.setOnClickListener(new View.OnClickListener() { //Item的点击事件
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, so the listener gets the item the row
                // currently shows.
                itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));
            }
        });
        return holder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
        // A non-recyclable holder is not put back in RecyclerView's pool after it scrolls away, so
        // rows shown later get freshly created holders instead of reused ones.
        holder.setIsRecyclable(false);
        ViewHolder viewholder = (ViewHolder) holder;
        //取出对应位置的数据
        T t = items.get(position);

        // Items of any other type leave the row as inflated.
        if (t instanceof GiftListBean) {
            GiftListBean giftListBean = (GiftListBean) t;
            viewholder.tvGiftName.setText(giftListBean.getName());
            // For example, a price of 12.5 displays as "￥12.50元".
            viewholder.tvGiftPrice.setText("￥" + df.format(new BigDecimal(giftListBean.getPrice())) + "元");
            viewholder.tvGiftPriceSale.setText("已订购：" + giftListBean.getOrdered());
            // GlideUtils receives the context, the picture value, the target view and the
            // picture_null resource.
            GlideUtils.loadRounedCorners(mContext, giftListBean.getPicture(), viewholder.ivGiftPic, R.mipmap.picture_null);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_gift_pic)
        ImageView ivGiftPic;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_gift_price)
        TextView tvGiftPrice;
        @BindView(R.id.tv_gift_price_sale)
        TextView tvGiftPriceSale;
        @BindView(R.id.list_item)
        RelativeLayout listItem;

        ViewHolder(View view) {
            super(view);
            // Binding here fills listItem before createSelfViewHolder attaches its click listener.
            ButterKnife.bind(this, view);
        }
    }
}
