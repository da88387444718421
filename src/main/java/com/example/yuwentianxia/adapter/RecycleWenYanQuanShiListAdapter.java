/*
 * Lists WenYanQuanShiBean items as rows that show only a name. Each holder gets a fresh row
 * inflated from one fixed layout and a click handler on its container, which passes the tapped
 * item to the base adapter's listener. Binding sets the name from getCourseName.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.course.wenyan.WenYanQuanShiBean;

import java.util.List;

public class RecycleWenYanQuanShiListAdapter<T> extends BaseRecylerAdapter<T> {
    private View view;
    private Context mContext;

    public RecycleWenYanQuanShiListAdapter(Context context, List<T> lists, int layoutId, ItemClickListener itemClickListener) {
        super(lists, layoutId, itemClickListener);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        view = inflate(parent, R.layout.list_item_wenyanquanshi);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's layout position is read at tap time, so the tapped item follows the
                // row's current place in the list, not the place where the holder was first
                // created.
                itemClickListener.onItemClick(items.get(viewHolder.getLayoutPosition()));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
        // Keeps this holder out of RecyclerView's reuse pool.
        holder.setIsRecyclable(false);
        ViewHolder mHolder = (ViewHolder) holder;
        T t = items.get(position);
        // Items that are not WenYanQuanShiBean leave the name text unset.
        if (t instanceof WenYanQuanShiBean){
            WenYanQuanShiBean bean = (WenYanQuanShiBean) t;
            mHolder.tvWyqsName.setText(bean.getCourseName());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_item)
        RelativeLayout listItem;
        @BindView(R.id.tv_wyqs_name)
        TextView tvWyqsName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
