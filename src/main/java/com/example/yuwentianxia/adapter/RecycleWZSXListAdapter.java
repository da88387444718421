/*
 * Shows WenZhangShangXiBean items as rows of one fixed layout, each with a title text. Tapping a
 * row gives the item at its current layout position to the base adapter's listener. Binding sets
 * only the title text, so the two icon views keep what their layout gives them.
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
import com.example.yuwentianxia.data.course.wenyan.WenZhangShangXiBean;

import java.util.List;

public class RecycleWZSXListAdapter<T> extends BaseRecylerAdapter<T> {
    private View view;
    private Context mContext;

    public RecycleWZSXListAdapter(Context context, List<T> lists, int layoutId, ItemClickListener itemClickListener) {
        super(lists, layoutId, itemClickListener);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        view = inflate(parent, R.layout.list_item_wenzhangshangxi);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped, so rows added or removed earlier in
                // the list still map the tap to the item shown at that place.
                itemClickListener.onItemClick(items.get(viewHolder.getLayoutPosition()));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
        // This holder will not go back into RecyclerView's pool for use at another position.
        holder.setIsRecyclable(false);
        ViewHolder mHolder = (ViewHolder) holder;
        T t = items.get(position);
        // Other item types leave the title text unset.
        if (t instanceof WenZhangShangXiBean){
            WenZhangShangXiBean bean = (WenZhangShangXiBean) t;
            mHolder.tvFileName.setText(bean.getTimu());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_file_type)
        ImageView ivFileType;
        @BindView(R.id.iv_click)
        ImageView ivClick;
        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.list_item)
        RelativeLayout listItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
