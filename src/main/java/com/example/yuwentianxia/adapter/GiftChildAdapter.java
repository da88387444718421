/*
 * Lists the gifts in one gift order, filling each row from a GiftOrderItemBean with its picture,
 * name, formatted price and quantity. onCreateViewHolder inflates the row and onBindViewHolder
 * fills it. No click handling is attached.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.gift.model.GiftOrderItemBean;
import com.example.yuwentianxia.utils.GlideUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class GiftChildAdapter extends RecyclerView.Adapter<GiftChildAdapter.MyHolder> {

    private Context context;
    List<GiftOrderItemBean> items;
    private LayoutInflater inflater;
    private View view;

    /**
     * The pattern gives exactly two decimals and at least one integer digit, so 0.5 becomes "0.50"
     * and 12 becomes "12.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    public GiftChildAdapter ( Context context, List<GiftOrderItemBean> items ) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }
    @Override public MyHolder onCreateViewHolder ( ViewGroup parent, int viewType ) {
        view = inflater.inflate(R.layout.list_item_gift_order_item, parent, false);  //加载listitem的view
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Keeps RecyclerView from reusing this holder for other positions.
        holder.setIsRecyclable(false);
        GiftOrderItemBean data = items.get(position);

        // picture_null is shown while the picture loads.
        GlideUtils.loadImagePlaceholder(context, data.getPicture(), holder.course_order_img, R.mipmap.picture_null);
        holder.course_order_coursename.setText(data.getGiftName());
        // The price goes through BigDecimal before formatting, so a price of 12.5 shows as
        // "¥：12.50元".
        holder.course_order_money.setText("¥："+ df.format(new BigDecimal(data.getPrice())) +"元" );
        holder.course_order_num.setText("数量："+ String.valueOf(data.getNum()));

    }

    @Override public int getItemCount ( ) {
        return items.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView course_order_img;
        private TextView course_order_coursename;
        private TextView course_order_money;
        private TextView course_order_num;
        public MyHolder ( View itemView ) {
            super(itemView);
            // Uses the adapter's view field, set by onCreateViewHolder right before this
            // constructor, so the lookups hit this holder's row.
            course_order_img = view.findViewById(R.id.gift_order_img);
            course_order_coursename = view.findViewById(R.id.gift_order_coursename);
            course_order_money = view.findViewById(R.id.gift_order_money);
            course_order_num = view.findViewById(R.id.gift_order_num);

        }
    }
}
