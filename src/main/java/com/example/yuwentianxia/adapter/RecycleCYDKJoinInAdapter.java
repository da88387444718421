/*
 * Builds the rows of a check-in feed. Each row shows a user's avatar, name, time, address and
 * answer, then one of three media layouts chosen by file type, a like icon with a line of liker
 * names, and a nested RecyclerView of comments driven by RecycleCYDKJoinInChildAdapter.
 * createSelfViewHolder wires five click targets to MRecycleCYDKJoinInClickListener once per
 * holder, and onBindSelfChildHolder fills every view from the bean at that position. addGoods and
 * addComments change the same list the rows read from, then rebind the whole list, so a new like
 * or comment appears without reloading data. The list passed in is stored here by reference, not
 * copied.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.GridViewNoScroll;
import com.example.yuwentianxia.custemview.PhotoActivity;
import com.example.yuwentianxia.data.cydk.CYDKComments;
import com.example.yuwentianxia.data.cydk.CYDKGoods;
import com.example.yuwentianxia.data.cydk.CYDKJoinInBean;
import com.example.yuwentianxia.utils.GlideUtils;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecycleCYDKJoinInAdapter extends  BaseRecylerAdapter<CYDKJoinInBean>{
    private LayoutInflater inflater;
    private Context context;
    private List<CYDKJoinInBean> list;
    private MRecycleCYDKJoinInClickListener mlisttener;
    private RecycleCYDKJoinInChildAdapter.CYDKJoinInChildClickListener mChildListener;
    /**
     * Holds only the most recently inflated row view: each call to createSelfViewHolder overwrites
     * it, so it does not point at any particular row.
     */
    private View view;
    /**
     * Reassigned on every bind of a multi-image row. Each grid keeps its own adapter through
     * setAdapter, so this field only refers to the last one built.
     */
    private CommonAdapter<String> commonAdapter;
    /**
     * Stored from the constructor, but addGoods takes the liker's name from its own parameter,
     * which shadows this field.
     */
    private String mName;

    public RecycleCYDKJoinInAdapter(Context context,List<CYDKJoinInBean> list, MRecycleCYDKJoinInClickListener mlisttener,RecycleCYDKJoinInChildAdapter.CYDKJoinInChildClickListener mChildListener,String mName) {
        // Item clicks in this adapter go through mlisttener, which is wired per view in
        // createSelfViewHolder.
        super(list, 0, null);
        this.context=context;
        this.list=list;
        this.mlisttener=mlisttener;
        this.mName=mName;
        this.mChildListener=mChildListener;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        view=inflater.inflate(R.layout.list_item_cydk_join_in,parent,false);
        MyHolder holder=new MyHolder(view);
        // Each listener reads getLayoutPosition() when the click happens instead of capturing a
        // position, so the reported bean and index follow the row's current place in the list.
        // mlisttener must be non-null or a click throws NullPointerException.
        holder.rl_list_item_cydk_join_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlisttener.onItemClick(list.get(holder.getLayoutPosition()),holder.getLayoutPosition());
            }
        });
        holder.iv_cydk_pic_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlisttener.onPicClick(list.get(holder.getLayoutPosition()),holder.getLayoutPosition());
            }
        });
        holder.iv_cydk_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlisttener.onItemGoods(list.get(holder.getLayoutPosition()),holder.getLayoutPosition());
            }
        });
        holder.iv_cydk_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlisttener.onItemComments(list.get(holder.getLayoutPosition()),holder.getLayoutPosition());

            }
        });
        holder.iv_cydk_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlisttener.onItemShare(list.get(holder.getLayoutPosition()),holder.getLayoutPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindSelfChildHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Marks the holder as not recyclable, so RecyclerView keeps it out of the recycled view
        // pool and does not reuse it for another position.
        holder.setIsRecyclable(false);
        final MyHolder myholder  = (MyHolder) holder;
        final CYDKJoinInBean bean = list.get(position);
        GlideUtils.loadCircleImagePlaceholder(context,bean.getUserPicture(),myholder.iv_cydk_user_icon,R.mipmap.user_head);
        //设置名字时间答案等
        myholder.tv_dydk_user_name.setText(bean.getUserName());
        myholder.tv_dydk_add_time.setText(bean.getAddTime());
        myholder.tv_dydk_add_address.setText(bean.getUserAddress());
        myholder.tv_cydk_contents.setText(bean.getUserAnswer());
        //根据文件类型设置图片或者是视频
        switch (bean.getFileType()) {
            case "mp4":
                myholder.gv_cydk_pics.setVisibility(View.GONE);
                myholder.iv_cydk_single.setVisibility(View.GONE);
                myholder.rl_play.setVisibility(View.VISIBLE);
                myholder.iv_cydk_pic_bg.setVisibility(View.VISIBLE);
                myholder.iv_cydk_pic_bg.setImageResource(R.mipmap.cydk_video_bg);
                break;
            case "3gp":
            case "mp3":
                myholder.gv_cydk_pics.setVisibility(View.GONE);
                myholder.iv_cydk_single.setVisibility(View.GONE);
                myholder.rl_play.setVisibility(View.VISIBLE);
                myholder.iv_cydk_pic_bg.setVisibility(View.VISIBLE);
                myholder.iv_cydk_pic_bg.setImageResource(R.mipmap.cydk_record_bg);
                break;
            // In the image case the grid starts visible and is then narrowed by the file count:
            // one file shows only the single ImageView, three files show only the grid, and a null
            // or empty list hides both.
            default:
                myholder.gv_cydk_pics.setVisibility(View.VISIBLE);
                myholder.rl_play.setVisibility(View.GONE);
                myholder.iv_cydk_pic_bg.setVisibility(View.GONE);
                if(bean.getFiles()!=null && bean.getFiles().size()>0){
                    //根据列表中文件数量显示单图或图片网格
                   if(1 == bean.getFiles().size()){
                       myholder.iv_cydk_single.setVisibility(View.VISIBLE);
                       myholder.gv_cydk_pics.setVisibility(View.GONE);
                       GlideUtils.loadImagePlaceholder(context,bean.getFiles().get(0),myholder.iv_cydk_single,R.drawable.item_load);
                       // Opens PhotoActivity with a one-element "pic" list and "num" set to 1.
                       myholder.iv_cydk_single.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               Intent intent = new Intent(context, PhotoActivity.class);
                               List<String> picList = new ArrayList<>();
                               picList.add(bean.getFiles().get(0));
                               intent.putExtra("pic",(Serializable)picList);
                               intent.putExtra("num",1);
                               context.startActivity(intent);
                           }
                       });
                   }else if(1 < bean.getFiles().size()){
                       myholder.iv_cydk_single.setVisibility(View.GONE);
                       // A fresh CommonAdapter on each bind loads each URL into R.id.img of
                       // listitem_dayi_image, so the grid always shows this bean's files.
                       commonAdapter = new CommonAdapter<String>(context,bean.getFiles(),R.layout.listitem_dayi_image) {
                           @Override
                           protected void convert(int position, BaseViewHolder holder, String s) {
                               ImageView iv = (ImageView)holder.getView(R.id.img);
                               GlideUtils.loadImagePlaceholder(context,s,iv,R.drawable.item_load);
                           }
                       };
                       myholder.gv_cydk_pics.setVisibility(View.VISIBLE);
                       myholder.gv_cydk_pics.setAdapter(commonAdapter);
                       // Sends the bean's whole file list as "pic" and the tapped cell's
                       // zero-based grid position as "num"; tapping the third image sends 2.
                       myholder.gv_cydk_pics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                           @Override
                           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                               Intent intent = new Intent(context, PhotoActivity.class);
                               intent.putExtra("pic",(Serializable)bean.getFiles());
                               intent.putExtra("num",position);
                               context.startActivity(intent);
                           }
                       });
                   }
                }else {
                    myholder.iv_cydk_single.setVisibility(View.GONE);
                    myholder.gv_cydk_pics.setVisibility(View.GONE);
                }
                break;
        }
        //根据是否点赞设置点赞图片
        if(bean.getGoodFlag() != 1){
            myholder.iv_cydk_goods.setImageResource(R.mipmap.cydk_join_in_goods_big);
            myholder.iv_cydk_comments.setVisibility(View.VISIBLE);
        }else{
            myholder.iv_cydk_goods.setImageResource(R.mipmap.cydk_join_in_goods_big_light);
            myholder.iv_cydk_comments.setVisibility(View.VISIBLE);
        }
        //判断点赞列表是否有数据？设置数据:隐藏
        String goodName = "";
        if(bean.getGoods() != null){
            myholder.rl_goods.setVisibility(View.VISIBLE);
            if((bean.getGoods().size() == 1)){
                goodName = bean.getGoods().get(0).getUserName() ;
            }else{
                for (CYDKGoods goods : bean.getGoods()){
                    // The separator is added only once a name is already present, so likers A, B
                    // and C give "A、B、C". An empty but non-null list leaves the like row visible
                    // with empty text.
                    goodName = goodName + (goodName.isEmpty() ? "" : "、") + goods.getUserName();
                }
            }
        }else{
            myholder.rl_goods.setVisibility(View.GONE);
        }
        // Runs in every case; when goods is null it writes an empty string.
        myholder.tv_cydk_goods.setText(goodName);
        //判断评论列表是否有数据？设置数据:隐藏
        if(bean.getComments() == null){
            myholder.v_goods_divider.setVisibility(View.GONE);
            myholder.tv_add_all.setVisibility(View.GONE);
            if(bean.getGoods() == null){
                myholder.rl_goods_comments.setVisibility(View.GONE);
            }else{
                myholder.rl_goods_comments.setVisibility(View.VISIBLE);
            }
            List  <CYDKComments> defaultCommentsList = new ArrayList<>();
            RecycleCYDKJoinInChildAdapter mChildAdapter = new RecycleCYDKJoinInChildAdapter(context,defaultCommentsList,mChildListener);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
            myholder.rcy_cydk_comments.setLayoutManager(layoutManager);
            myholder.rcy_cydk_comments.setAdapter(mChildAdapter);

        }else {
            myholder.v_goods_divider.setVisibility(View.VISIBLE);
            // The show-all label appears only when there are more than two comments: 3 comments
            // show it and 2 hide it. The child adapter still gets the full list, so every comment
            // is rendered.
            if(bean.getComments().size() > 2){
                myholder.tv_add_all.setVisibility(View.VISIBLE);
            }else{
                myholder.tv_add_all.setVisibility(View.GONE);
            }
            myholder.rl_goods_comments.setVisibility(View.VISIBLE);
            // A new child adapter and layout manager are made on each bind. The adapter holds
            // bean.getComments() itself, so a later addComments appends to that same list.
            RecycleCYDKJoinInChildAdapter mChildAdapter = new RecycleCYDKJoinInChildAdapter(context,bean.getComments(),mChildListener);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
            myholder.rcy_cydk_comments.setLayoutManager(layoutManager);
            myholder.rcy_cydk_comments.setAdapter(mChildAdapter);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 更新点赞信息
     * @param pos 位置
     * @param mName 点赞人名字
     */
    public void addGoods(int pos,String mName){
        // Appends a like carrying only the name, creating the goods list if it is absent, then
        // sets goodFlag to 1 so the lit icon shows. pos must be a valid index into list, and
        // repeated calls add the same name again.
        CYDKGoods goods = new CYDKGoods();
        goods.setUserName(mName);
        if(list.get(pos).getGoods() != null){
            list.get(pos).getGoods().add(goods);
        } else {
            List<CYDKGoods> goodsList = new ArrayList<>();
            goodsList.add(goods);
            list.get(pos).setGoods(goodsList);
        }
        list.get(pos).setGoodFlag(1);
        // Rebinds every row, not just pos, which also rebuilds each row's nested comment adapter.
        notifyDataSetChanged();
    }
    /**
     *更新评论列表
     * @param pos 位置
     * @param mName 评论人名字
     * @param mContent 评论内容
     * @param mTime 评论时间
     * @param mPicture 评论人头像url
     */
    public void addComments(int pos, String mName, String mContent,String mTime,String  mPicture){
        // Builds the new comment with teacher flag 0, which the child adapter draws on a
        // transparent background. pos must be a valid index into list, and goodFlag is left
        // unchanged.
        CYDKComments comments = new CYDKComments();
        comments.setUserName(mName);
        comments.setContent(mContent);
        comments.setTime(mTime);
        comments.setFlagTeacher(0);
        comments.setPicture(mPicture);
        // Appends to the existing list when there is one, the same instance a bound child adapter
        // holds; otherwise it attaches a new one-element list.
        if(list.get(pos).getComments() != null){
            list.get(pos).getComments().add(comments);
        } else {
            List<CYDKComments> commentsList = new ArrayList<>();
            commentsList.add(comments);
            list.get(pos).setComments(commentsList);
        }
        // The full rebind moves a row from the empty-comments layout to the divider layout once it
        // has its first comment.
        notifyDataSetChanged();
    }
    /**
     * Declared generic but used raw in this adapter, so every callback receives the CYDKJoinInBean
     * at the row's layout position.
     */
    public interface MRecycleCYDKJoinInClickListener<T> {
        //点击回调
        void onItemClick(T data,int position);
        void onPicClick(T data,int position);
        void onItemGoods(T data,int position);
        void onItemComments(T data,int position);
        void onItemShare(T data,int position);
    }
    /**
     * Looks up each child view once, when the holder is created; the bind and click code use these
     * fields instead of calling findViewById on each bind.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        private RelativeLayout rl_list_item_cydk_join_in,
                rl_goods,
                rl_goods_comments;
        private ImageView iv_cydk_user_icon;
        private TextView tv_dydk_user_name,
                tv_dydk_add_time,
                tv_dydk_add_address,
                tv_cydk_contents;
        private RelativeLayout rl_play;
        private ImageView iv_cydk_pic_bg;
        private GridViewNoScroll gv_cydk_pics;
        private ImageView iv_cydk_single;
        private ImageView iv_cydk_goods,iv_cydk_share,iv_cydk_comments;
        private TextView tv_cydk_goods;
        private View v_goods_divider;
        private TextView tv_add_all;
        private RecyclerView rcy_cydk_comments;
        public MyHolder(View view){
            super(view);
            rl_list_item_cydk_join_in=(RelativeLayout)view.findViewById(R.id.rl_list_item_cydk_join_in);
            rl_goods = (RelativeLayout) view.findViewById(R.id.rl_goods);
            rl_goods_comments = (RelativeLayout) view.findViewById(R.id.rl_goods_comments);
            iv_cydk_user_icon=(ImageView)view.findViewById(R.id.iv_cydk_user_icon);
            tv_dydk_user_name=(TextView)view.findViewById(R.id.tv_dydk_user_name);
            tv_dydk_add_time=(TextView)view.findViewById(R.id.tv_dydk_add_time);
            tv_dydk_add_address=(TextView)view.findViewById(R.id.tv_dydk_add_address);
            tv_cydk_contents=(TextView)view.findViewById(R.id.tv_cydk_contents);
            rl_play=(RelativeLayout) view.findViewById(R.id.rl_play);
            iv_cydk_pic_bg=(ImageView) view.findViewById(R.id.iv_cydk_pic_bg);
            gv_cydk_pics = (GridViewNoScroll) view.findViewById(R.id.gv_cydk_pics);
            iv_cydk_single = (ImageView) view.findViewById(R.id.iv_cydk_single);
            iv_cydk_goods=(ImageView)view.findViewById(R.id.iv_cydk_goods);
            iv_cydk_share=(ImageView)view.findViewById(R.id.iv_cydk_share);
            iv_cydk_comments=(ImageView)view.findViewById(R.id.iv_cydk_comments);
            tv_cydk_goods=(TextView)view.findViewById(R.id.tv_cydk_goods);
            v_goods_divider = view.findViewById(R.id.v_goods_divider);
            tv_add_all = (TextView) view.findViewById(R.id.tv_add_all);
            rcy_cydk_comments = (RecyclerView) view.findViewById(R.id.rcy_cydk_comments);
        }
    }
}
