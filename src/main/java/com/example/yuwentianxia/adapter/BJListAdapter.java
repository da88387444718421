/*
 * Shows class entries in a RecyclerView on top of BaseRecylerAdapter. createSelfViewHolder
 * inflates list_item_class and sends row taps to the shared ItemClickListener.
 * onBindSelfChildHolder fills a ChildHolder from items that are ClassListBean. The adapter field
 * view carries the freshly inflated row into the ChildHolder constructor, so inflating and
 * constructing must happen in that order. Bound holders are taken out of recycling, so each
 * position keeps its own holder.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.group.ClassListBean;
import com.example.yuwentianxia.utils.GlideUtils;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

public class BJListAdapter<T> extends BaseRecylerAdapter<T> {

    /**
     * Overwritten on every createSelfViewHolder call, so it matches a holder only while that
     * holder is being constructed.
     */
    private View view;
    private Context mContext;

    public BJListAdapter(Context context, List<T> list, int page, ItemClickListener itemClickListener) {
        super(list, page, itemClickListener);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {

        view = inflate(parent, R.layout.list_item_class);
        final ChildHolder holder = new ChildHolder(view);
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLayoutPosition is read when the tap happens, not when the holder is created,
                // so the reported item is the one shown in that row now.
                itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));
            }
        });
        return holder;
    }


    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
        //禁用复用机制
        holder.setIsRecyclable(false);
        ChildHolder viewholder = (ChildHolder) holder;
        T t = items.get(position);
        // Only ClassListBean items are drawn; any other T leaves the row exactly as inflated.
        // Because recycling is off for the holder, no earlier row's values show through.
        if (t instanceof ClassListBean) {
            ClassListBean bean = (ClassListBean) t;
            viewholder.tv_hot_class_name.setText(bean.getName());//热门班级标题
            viewholder.tv_hot_class_pingjia_num.setText(bean.getEvaluate_count() + "人评价");//评论人数
            viewholder.tv_hot_class_teacher_name.setText(bean.getTeacher_name());//班长姓名
            viewholder.tv_hot_class_num.setText(bean.getUsers());//学员人数
            viewholder.ratingBar_zxbj.setRating(bean.getScore());//评论星星数

            //1已满员，2招生中，3已申请，4已加入
            switch (bean.getStatus()) {
                // Status 0, and any value outside 1 to 4, leaves tv_hot_class_state with its
                // layout text and background. Cases 1 to 4 each set the text and the matching
                // rounded background together.
                case 0:
                    break;
                case 1:
                    viewholder.tv_hot_class_state.setText("已满员");//状态
                    viewholder.tv_hot_class_state.setBackgroundResource(R.drawable.shape_class_gray_50);
                    break;
                case 2:
                    viewholder.tv_hot_class_state.setText("招生中");//状态
                    viewholder.tv_hot_class_state.setBackgroundResource(R.drawable.shape_class_yellow_50);
                    break;
                case 3:
                    viewholder.tv_hot_class_state.setText("已申请");//状态
                    viewholder.tv_hot_class_state.setBackgroundResource(R.drawable.shape_class_green50);
                    break;
                case 4:
                    viewholder.tv_hot_class_state.setText("已加入");//状态
                    viewholder.tv_hot_class_state.setBackgroundResource(R.drawable.shape_class_ca_50);
                    break;
            }

            //加载班级图标
            GlideUtils.loadRounedCorners(mContext, bean.getPicture(),
                    viewholder.iv_hot_class_img, R.mipmap.picture_null);
        }
    }


    /**
     * Looks up the row's views once per holder. Every lookup except item reads the adapter's view
     * field, including the iv_hot_class_img initializer, which runs before the constructor body. A
     * ChildHolder must therefore be built right after createSelfViewHolder assigns view.
     */
    class ChildHolder extends RecyclerView.ViewHolder {

        private RelativeLayout item;
        private ImageView iv_hot_class_img = view.findViewById(R.id.iv_hot_class_img);
        private TextView tv_hot_class_name;
        private ScaleRatingBar ratingBar_zxbj;
        private TextView tv_hot_class_pingjia_num;
        private TextView tv_hot_class_teacher_name;
        private TextView tv_hot_class_num;
        private TextView tv_hot_class_state;

        public ChildHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.list_item);
            tv_hot_class_name = view.findViewById(R.id.tv_hot_class_name);
            ratingBar_zxbj = view.findViewById(R.id.ratingBar_zxbj);
            tv_hot_class_pingjia_num = view.findViewById(R.id.tv_hot_class_pingjia_num);
            tv_hot_class_teacher_name = view.findViewById(R.id.tv_hot_class_teacher_name);
            tv_hot_class_num = view.findViewById(R.id.tv_hot_class_num);
            tv_hot_class_state = view.findViewById(R.id.tv_hot_class_state);
        }
    }
}
