/*
 * Renders the comments under one feed row: each row shows the commenter's circular avatar, name,
 * time and text, with a yellow background for teacher comments. A tap sends the comment and its
 * current position to CYDKJoinInChildClickListener. RecycleCYDKJoinInAdapter creates a new
 * instance on every bind of a parent row and passes that row's comment list by reference, so the
 * item count follows that list.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.cydk.CYDKComments;
import com.example.yuwentianxia.utils.GlideUtils;

import java.util.List;

public class RecycleCYDKJoinInChildAdapter extends  BaseRecylerAdapter<CYDKComments>{
    private LayoutInflater inflater;
    private Context context;
    private List<CYDKComments> list;
    private CYDKJoinInChildClickListener mlisttener;
    private View view;

    public RecycleCYDKJoinInChildAdapter(Context context,List<CYDKComments> list, CYDKJoinInChildClickListener mlisttener) {
        super(list, 0, null);
        this.context=context;
        this.list=list;
        this.mlisttener=mlisttener;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        view=inflater.inflate(R.layout.list_item_cydk_join_in_child,parent,false);
        MyHolder holder=new MyHolder(view);
        // Reads the position when the click happens, so the reported comment matches the row's
        // current place in the list.
        holder.rlCydkJoinInChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlisttener.onChildItemClick(list.get(holder.getLayoutPosition()),holder.getLayoutPosition());
            }
        });

        return holder;
    }

    @Override
    public void onBindSelfChildHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Keeps the holder out of the recycled view pool, the same as the parent adapter does.
        holder.setIsRecyclable(false);
        final MyHolder myholder  = (MyHolder) holder;
        CYDKComments bean = list.get(position);
        // Only the first comment shows the comments icon. Later rows use INVISIBLE instead of
        // GONE, so the icon still takes up its layout space.
        if(position == 0){
            myholder.comments.setVisibility(View.VISIBLE);
        }else {
            myholder.comments.setVisibility(View.INVISIBLE);
        }
        //设置教师背景颜色，默认透明
        if(bean.getFlagTeacher() == 0){
            myholder.rlCydkJoinInChild.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }else if (bean.getFlagTeacher() == 1){
            myholder.rlCydkJoinInChild.setBackgroundColor(context.getResources().getColor(R.color.cydk_yellow_bg));
        }
        //圆形加载图片
        GlideUtils.loadCircleImagePlaceholder(context,bean.getPicture(),myholder.iv_cydk_join_in_child_icon,R.mipmap.user_head);
        myholder.tv_cydk_join_in_child_name.setText(bean.getUserName());
        myholder.tv_cydk_join_in_child_time.setText(bean.getTime());
        myholder.tv_cydk_join_in_child_content.setText(bean.getContent());


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Generic but used raw by the holder's click code, so the data argument is the CYDKComments at
     * that position.
     */
    public interface CYDKJoinInChildClickListener<T> {
        //点击回调
        void onChildItemClick(T data,int position);

    }

    class MyHolder extends RecyclerView.ViewHolder{
        RelativeLayout rlCydkJoinInChild;
        public ImageView comments, iv_cydk_join_in_child_icon;
         public TextView tv_cydk_join_in_child_name,tv_cydk_join_in_child_time,tv_cydk_join_in_child_content;
        public MyHolder(View view){
            super(view);
            rlCydkJoinInChild=(RelativeLayout)view.findViewById(R.id.rl_cydk_join_in_child);
            comments=(ImageView)view.findViewById(R.id.comments);
            iv_cydk_join_in_child_icon=(ImageView)view.findViewById(R.id.iv_cydk_join_in_child_icon);
            tv_cydk_join_in_child_name=(TextView)view.findViewById(R.id.tv_cydk_join_in_child_name);
            tv_cydk_join_in_child_time=(TextView)view.findViewById(R.id.tv_cydk_join_in_child_time);
            tv_cydk_join_in_child_content=(TextView)view.findViewById(R.id.tv_cydk_join_in_child_content);
        }
    }
}
