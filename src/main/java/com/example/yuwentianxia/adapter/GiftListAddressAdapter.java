/*
 * Shows a list of AddressBean entries as swipeable rows and passes row actions to an
 * AddressItemClickListener. onCreateViewHolder inflates a row, binds its views through ButterKnife
 * and attaches four click handlers. At click time, each handler looks up the bean by the holder's
 * current layout position. onBindViewHolder fills in the name, masked phone, joined address and
 * default marker. The list given to the constructor is read directly, so changes to it show only
 * after the caller notifies the adapter.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.SwipeLayout;
import com.example.yuwentianxia.data.address.AddressBean;

import java.util.List;

public class GiftListAddressAdapter extends RecyclerView.Adapter<GiftListAddressAdapter.ViewHolder> {
    private List<AddressBean> list;
    private Context context;
    /**
     * Held as a raw type, so each callback receives the AddressBean as a plain Object together
     * with its position.
     */
    private AddressItemClickListener itemOnClick;
    private LayoutInflater inflater;
    private View view;

    public GiftListAddressAdapter(Context context, List<AddressBean> list, AddressItemClickListener itemOnClick) {
        this.context = context;
        this.list = list;
        this.itemOnClick = itemOnClick;
        this.inflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = inflater.inflate(R.layout.list_item_giftaddress, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Handlers are set once per holder, not on every bind. getLayoutPosition is read inside
        // onClick, so each tap reports the bean the row shows at that moment, not the one it
        // showed at creation.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClick.onItemDelete(list.get(holder.getLayoutPosition()),holder.getLayoutPosition());
            }
        });
        holder.tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClick.onItemDefault(list.get(holder.getLayoutPosition()),holder.getLayoutPosition());
            }
        });
        holder.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClick.onItemClick(list.get(holder.getLayoutPosition()),holder.getLayoutPosition());
            }
        });
        holder.ivAddressBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClick.onItemEdit(list.get(holder.getLayoutPosition()),holder.getLayoutPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Keeps this holder out of the recycled pool, so its views are not reused for another
        // position.
        holder.setIsRecyclable(false);
        AddressBean bean = list.get(position);
        //手机号中间四位打码
        String phone = bean.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        holder.tvName.setText(bean.getName());
        holder.tvPhone.setText(phone);
        // The four parts are joined with no separator, and a null part appears as the text null.
        holder.tvAddress.setText(bean.getProvice()+bean.getCity()+bean.getArea()+bean.getAddress());
        // Only a default value of exactly 1 shows the marker. Any other value hides it, and GONE
        // also removes its space from the row.
        if (bean.getDefaultValue()==1){
            holder.ivSelect.setVisibility(View.VISIBLE);
        }else {
            holder.ivSelect.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_default)
        TextView tvDefault;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_address_bianji)
        ImageView ivAddressBianji;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.list_item)
        RelativeLayout listItem;
        @BindView(R.id.recyclerview_swipe)
        SwipeLayout recyclerviewSwipe;
        @BindView(R.id.giftaddress_item)
        RelativeLayout giftaddressgiftaddressItem;
        /**
         * Binding has to come first because recyclerviewSwipe is null until ButterKnife fills it.
         * After that, the SwipeLayout reveals the child with id dragChild from the right edge.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //设置滑动方向为，向左滑动
            recyclerviewSwipe.setDrag(SwipeLayout.DragEdge.Right, R.id.dragChild);
            //设置拖拽显示模式 为拉出
            recyclerviewSwipe.setShowMode(SwipeLayout.ShowMode.PullOut);
        }
    }

    /**
     * The adapter uses this through a raw reference and always passes an AddressBean with the
     * holder's layout position.
     */
    public interface AddressItemClickListener<T> {
        void onItemDelete(T t, int position);

        void onItemEdit(T t, int position);

        void onItemClick(T t, int position);

        void onItemDefault(T t , int position);
    }
}
