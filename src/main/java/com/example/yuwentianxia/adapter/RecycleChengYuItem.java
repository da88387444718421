/*
 * Lists idiom study entries, placing each one in the left or right half of its row by whether its
 * order number is even or odd. It marks the entry whose order equals the adapter's current order,
 * and gives each order badge a done or to-do background from its read flag. setOrder changes the
 * current order and rebinds every row so the marker moves. Taps pass the bound entry to
 * ItemClickListener when one was supplied.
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

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.course.chengyu.ChengYuStudyBean;

import java.util.List;

public class RecycleChengYuItem extends BaseRecylerAdapter<ChengYuStudyBean> {
    private Context context;
    private List<ChengYuStudyBean> chengYuStudyBeans;
    private ItemClickListener itemClickListener;
    /**
     * Order number of the entry to mark; each bean's order is compared with it on bind.
     */
    private int order;

    public RecycleChengYuItem(Context context,List<ChengYuStudyBean> chengYuStudyBeans,
                              int order, final ItemClickListener itemClickListener){
        super(chengYuStudyBeans,order,itemClickListener);
        this.context=context;
        this.chengYuStudyBeans=chengYuStudyBeans;
        this.itemClickListener=itemClickListener;
        this.order=order;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(this.context).inflate(R.layout.chengyu_list_item,parent,false);
        return new RecycleChengYuHolder(view);
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, final int position) {
        RecycleChengYuHolder chengYuHolder=(RecycleChengYuHolder)holder;
        // Even orders go left and odd ones go right: order 4 fills the left half and hides the
        // right, and order 7 does the reverse. A negative odd order also goes right, since -3 % 2
        // is -1, not 0.
        int clear=Integer.valueOf(chengYuStudyBeans.get(position).getOrder());
        if(clear%2==0){
            chengYuHolder.leftLinear.setVisibility(View.VISIBLE);
            chengYuHolder.rightLinear.setVisibility(View.GONE);
            chengYuHolder.leftNameText.setText(chengYuStudyBeans.get(position).getName());
            chengYuHolder.leftOrderText.setText(chengYuStudyBeans.get(position).getOrder());
            // Shows the marker only where the bean's parsed order equals the current order field;
            // with order 5, only the entry whose order parses to 5 is marked.
            if(order==Integer.valueOf(chengYuStudyBeans.get(position).getOrder())){
                chengYuHolder.leftMineOrder.setVisibility(View.VISIBLE);
            }else{
                chengYuHolder.leftMineOrder.setVisibility(View.GONE);
            }
            // Only the exact string "1" counts as read; null or any other value gets the to-do
            // background.
            if(chengYuStudyBeans.get(position).getRead()!=null&&
                    chengYuStudyBeans.get(position).getRead().equals("1")){
                chengYuHolder.leftOrderText.setBackgroundResource(R.mipmap.chengyu_study_done);
            }else{
                chengYuHolder.leftOrderText.setBackgroundResource(R.mipmap.chengyu_study_todo);
            }
        }else{
            chengYuHolder.leftLinear.setVisibility(View.GONE);
            chengYuHolder.rightLinear.setVisibility(View.VISIBLE);
            chengYuHolder.rightNameText.setText(chengYuStudyBeans.get(position).getName());
            chengYuHolder.rightOrderText.setText(chengYuStudyBeans.get(position).getOrder());
            if(order==Integer.valueOf(chengYuStudyBeans.get(position).getOrder())){
                chengYuHolder.rightMineOrder.setVisibility(View.VISIBLE);
            }else{
                chengYuHolder.rightMineOrder.setVisibility(View.GONE);
            }
            if(chengYuStudyBeans.get(position).getRead()!=null&&
                    chengYuStudyBeans.get(position).getRead().equals("1")){
                chengYuHolder.rightOrderText.setBackgroundResource(R.mipmap.chengyu_study_done);
            }else{
                chengYuHolder.rightOrderText.setBackgroundResource(R.mipmap.chengyu_study_todo);
            }
        }
        // The position is captured at bind time, so a click reports the bean that was at this
        // position when the row was last bound. With a null listener, no click handler is
        // attached.
        if(itemClickListener!=null)
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(chengYuStudyBeans.get(position));
                }
            });
    }
    /**
     * Updates only this adapter's order field, then rebinds all rows so each one checks the marker
     * against the new value. The value given to the base constructor is not changed here.
     */
    public void setOrder(int order){
        this.order=order;
        notifyDataSetChanged();
    }

    /**
     * Each row holds both halves; bind shows one half and hides the other.
     */
    public class RecycleChengYuHolder extends RecyclerView.ViewHolder{
        public RelativeLayout leftLinear,rightLinear;
        private TextView leftOrderText,leftNameText,rightOrderText,rightNameText;
        private ImageView leftMineOrder,rightMineOrder;
        public RecycleChengYuHolder(@NonNull View itemView) {
            super(itemView);
            leftLinear=(RelativeLayout)itemView.findViewById(R.id.chengyu_left);
            rightLinear=(RelativeLayout)itemView.findViewById(R.id.chengyu_right);
            leftOrderText=(TextView)itemView.findViewById(R.id.order_left);
            leftNameText=(TextView)itemView.findViewById(R.id.name_left);
            rightOrderText=(TextView)itemView.findViewById(R.id.order_right);
            rightNameText=(TextView)itemView.findViewById(R.id.name_right);
            leftMineOrder=(ImageView)itemView.findViewById(R.id.chengyu_mine_left);
            rightMineOrder=(ImageView)itemView.findViewById(R.id.chengyu_mine_right);
        }
    }
}
