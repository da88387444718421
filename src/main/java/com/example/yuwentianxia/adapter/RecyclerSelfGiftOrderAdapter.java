/*
 * Creates the click handlers once per holder in createSelfViewHolder. Each handler looks up the
 * order at the holder's layout position when it fires and passes that order and position to
 * ChildItemClickListener. onBindSelfChildHolder then refills a reused holder for its new position.
 * It builds a fresh nested adapter and layout manager for the gift list and sets all three button
 * visibilities from the order's state. Row actions go through childItemClickListener. The
 * itemClickListener handed to the constructor is only passed on to the base class.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.gift.model.GiftOrderBean;

import java.util.List;

/**
 * Gift order rows. Each row nests its own list of gifts from bean.getList() and shows at most one
 * action button, chosen by the order state. A long press on a row asks to cancel the order.
 */
public class RecyclerSelfGiftOrderAdapter extends BaseRecylerAdapter<GiftOrderBean> {
    /**
     * Receives every row action: show-off, awaiting shipment, confirm receipt, long-press cancel
     * and detail.
     */
    private ChildItemClickListener childItemClickListener;
    /**
     * Replaced on every bind, so it only points to the nested adapter of the row bound most
     * recently.
     */
    private GiftChildAdapter giftChildAdapter;
    private Context mContext;

    public RecyclerSelfGiftOrderAdapter(Context context, List<GiftOrderBean> items, int status, ItemClickListener itemClickListener, ChildItemClickListener childItemClickListener) {
        super(items, status, itemClickListener);
        this.childItemClickListener = childItemClickListener;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(parent, R.layout.list_item_gift_order);
        final ChildHolder holder = new ChildHolder(view);
        //晒单
        holder.tv_shaidan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order and its index are both looked up at tap time, so they stay correct
                // after the list shifts.
                childItemClickListener.onItemShaiDan(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
            }
        });
        holder.tv_waiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childItemClickListener.onItemDaiFaHuo(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
            }
        });
        holder.tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childItemClickListener.onItemQueRenShouHuo(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
            }
        });
        //长按取消订单
        holder.rl_gift_order_list_item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                childItemClickListener.onItemShanchu(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                // Returning true consumes the long press, so the plain click listener on the same
                // view does not also fire for that touch.
                return true;
            }
        });
        holder.rl_gift_order_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A normal tap on the row container asks for the order's detail view.
                childItemClickListener.onItemDetail(items.get(holder.getLayoutPosition()),holder.getLayoutPosition());
            }
        });

        return holder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
        ChildHolder childHolder = (ChildHolder) holder;
        GiftOrderBean bean = items.get(position);
        int state = bean.getState();

        // The nested list gets a new adapter and a vertical LinearLayoutManager on each bind. A
        // reused holder therefore always shows only this order's gifts.
        giftChildAdapter = new GiftChildAdapter(mContext,bean.getList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        childHolder.recycle_gift.setLayoutManager(linearLayoutManager);
        childHolder.recycle_gift.setAdapter(giftChildAdapter);

        // States map to buttons as follows: 1 shows tv_waiting, 3 shows tv_affirm, and 4 shows
        // tv_shaidan. Any other state, for example 0 or 2, hides all three. Every branch sets all
        // three views because a recycled holder would otherwise keep the last row's button.
        if (state == 1) {// 1.待发货
            childHolder.tv_waiting.setVisibility(View.VISIBLE);
            childHolder.tv_affirm.setVisibility(View.GONE);
            childHolder.tv_shaidan.setVisibility(View.GONE);
        } else if (state == 3) {//3.待收货  确认收货
            childHolder.tv_affirm.setVisibility(View.VISIBLE);
            childHolder.tv_waiting.setVisibility(View.GONE);
            childHolder.tv_shaidan.setVisibility(View.GONE);
        } else if(state==4) {//晒单
            childHolder.tv_shaidan.setVisibility(View.VISIBLE);
            childHolder.tv_affirm.setVisibility(View.GONE);
            childHolder.tv_waiting.setVisibility(View.GONE);
        }else{
            childHolder.tv_shaidan.setVisibility(View.GONE);
            childHolder.tv_affirm.setVisibility(View.GONE);
            childHolder.tv_waiting.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter keeps this as a raw type, so each callback receives the GiftOrderBean as an
     * Object together with its list position.
     */
    public interface ChildItemClickListener<T> {
        void onItemShanchu(T obj, int position);

        void onItemFuKuan(T obj, int position);

        void onItemShaiDan(T obj, int position);

        void onItemDaiFaHuo(T obj, int position);

        void onItemQueRenShouHuo(T obj, int position);

        void onItemDetail(T obj,int position);
    }

    /**
     * Holds the row container, the nested gift list and the three state buttons.
     */
    static class ChildHolder extends RecyclerView.ViewHolder {
        public LinearLayout rl_gift_order_list_item;
        public RecyclerView recycle_gift;
        public TextView tv_shaidan;
        public TextView tv_waiting;
        public TextView tv_affirm;

        public ChildHolder(View view) {
            super(view);
            rl_gift_order_list_item = view.findViewById(R.id.rl_gift_order_list_item);
            recycle_gift = view.findViewById(R.id.recycle_gift);
            tv_shaidan = view.findViewById(R.id.tv_shaidan);
            tv_waiting = view.findViewById(R.id.tv_waiting);
            tv_affirm = view.findViewById(R.id.tv_affirm);
        }
    }
}
