/*
 * Binds class task ranking rows into a RecyclerView, one row per ClassTaskRankBean in the items
 * list inherited from BaseRecylerAdapter. The base class calls createSelfViewHolder to build a row
 * and wire its tap handler, then onBindSelfChildHolder to fill in the rank number, avatar, name,
 * completed-task count and a capped gold figure. A tap hands the row's bean to the item click
 * listener passed to the constructor.
 */
package com.example.yuwentianxia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.group.ClassTaskRankBean;
import com.example.yuwentianxia.utils.GlideUtils;

import java.util.List;

public class ClassRankListAdapter extends BaseRecylerAdapter<ClassTaskRankBean> {
    private View view;
    /**
     * Kept only for the Glide avatar loads during binding, because the base constructor does not
     * receive a Context.
     */
    private Context mContext;

    public ClassRankListAdapter(Context context,List<ClassTaskRankBean> items, int layoutResId, ItemClickListener itemClickListener) {
        super(items, layoutResId, itemClickListener);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        // Always inflates list_item_my_class_rank through the base-class helper, and keeps the
        // most recently inflated row in the view field.
        view = inflate(parent, R.layout.list_item_my_class_rank);
        ChildHolder holder = new ChildHolder(view);
        holder.list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the holder is created, so
                // the bean handed over matches what the row shows at that moment. The listener is
                // called without a null check.
                itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));
            }
        });
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // With this flag false, RecyclerView will not reuse this holder for another position.
        viewHolder.setIsRecyclable(false);
        ChildHolder holder = (ChildHolder) viewHolder;
        ClassTaskRankBean item = items.get(position);
        // Rows after the third hide the medal image, and the first three rows take the branches
        // below.
        if(position>2){
            holder.iv_num_pic.setVisibility(View.GONE);
            holder.tv_num.setText(String.valueOf(position+3));
        }else {
            if(0 == position){
                holder.iv_num_pic.setVisibility(View.GONE);
                holder.tv_num.setVisibility(View.VISIBLE);
                holder.iv_num_pic.setBackgroundResource(R.mipmap.class_rank_one);
            }
            else if(1 == position){
                holder.iv_num_pic.setVisibility(View.GONE);
                holder.tv_num.setVisibility(View.VISIBLE);
            }
            else if(2 == position){
                holder.iv_num_pic.setVisibility(View.GONE);
                holder.tv_num.setVisibility(View.VISIBLE);
                holder.iv_num_pic.setBackgroundResource(R.mipmap.class_rank_three);
            }
        }
        holder.tv_num.setText(String.valueOf(position+4));
        // Loads the avatar cropped to a circle, with self_icon shown as the placeholder.
        GlideUtils.loadCircleImagePlaceholder(mContext,item.getUserPicture(),holder.iv_icon,R.mipmap.self_icon);
        holder.tv_name.setText(item.getUserName());
        holder.tv_task_num.setText("完成任务数："+item.getCountUser());
        // A null or empty award string leaves tv_gold_num as it was. Otherwise the string is
        // parsed as an int, so 12000 shows "9999+" while 9999 is shown as given. A non-numeric
        // string makes Integer.valueOf throw NumberFormatException.
        if(!TextUtils.isEmpty(item.getUserAware())){
            if(9999 < Integer.valueOf(item.getUserAware())){
                holder.tv_gold_num.setText("9999+");
            }
            else {
                holder.tv_gold_num.setText(item.getUserAware());
            }
        }
    }

    /**
     * Looks up each child view of one inflated row by id once, so binding does no further lookups.
     */
    class ChildHolder extends RecyclerView.ViewHolder {
        private RelativeLayout list_item;
        private ImageView iv_num_pic;
        private ImageView iv_icon;
        private TextView tv_num;
        private TextView tv_name;
        private TextView tv_task_num;
        private TextView tv_gold_num;

        public ChildHolder(View view) {
            super(view);
            list_item = view.findViewById(R.id.list_item);
            iv_num_pic = view.findViewById(R.id.iv_num_pic);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_num = view.findViewById(R.id.tv_num);
            tv_name = view.findViewById(R.id.tv_name);
            tv_task_num = view.findViewById(R.id.tv_task_num);
            tv_gold_num = view.findViewById(R.id.tv_gold_num);
        }
    }
}
