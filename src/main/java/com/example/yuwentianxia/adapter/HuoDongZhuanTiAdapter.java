/*
 * Shows activity entries as rows on top of BaseRecylerAdapter, which supplies items,
 * itemClickListener and inflate. createSelfViewHolder inflates the row, builds a ChildHolder and
 * sets a row click handler. That handler reports the item at the holder's layout position at the
 * moment of the click. onBindSelfChildHolder fills in the image, time range, name, day counts,
 * participant count and sign-up state for HuoDongList items. Items of any other type are left as
 * inflated.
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
import com.example.yuwentianxia.data.huodong.HuoDongList;
import com.example.yuwentianxia.data.huodong.TeacherLeaveMessageList;
import com.example.yuwentianxia.utils.GlideUtils;

import java.util.List;

/**
 * 功能描述: 活动专题
 **/
public class HuoDongZhuanTiAdapter<T> extends BaseRecylerAdapter<T> {
    private Context mContext;
    private View view;
    List<TeacherLeaveMessageList> leaveMessageList;

    public HuoDongZhuanTiAdapter(Context context, List<T> list, int itemLayoutId, ItemClickListener itemClickListener) {
        super(list, itemLayoutId, itemClickListener);
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        // The row is stored in the adapter's view field before ChildHolder is built, because
        // ChildHolder finds most of its views through that field rather than through its own
        // parameter.
        view = inflate(parent, R.layout.list_item_huodongzhuanti);
        ChildHolder holder = new ChildHolder(view);
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));
            }
        });
        return holder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
        // Keeps this holder out of the recycled pool, so a row never shows views left over from
        // another entry.
        holder.setIsRecyclable(false);
        ChildHolder childHolder = (ChildHolder) holder;
        T t = items.get(position);
        if (t instanceof HuoDongList) {
            HuoDongList list = (HuoDongList) t;
            GlideUtils.loadRounedCorners(mContext, list.getPicture(), childHolder.iv_hd_img, R.drawable.item_load);
            // Start and end times are shown exactly as returned, joined by a dash after a fixed
            // label.
            childHolder.tv_hd_time.setText("活动时间：" + list.getStartTime() + "——" + list.getEndTime());
            childHolder.tv_action_name.setText(list.getName());
            childHolder.tv_jieshu_day_num.setText(list.getEndDay() + "天");
            // A positive start-day value reads as that many days before; zero or a negative value
            // reads as its absolute value in days after. So 3 gives 3天前, -2 gives 2天后 and 0 gives
            // 0天后.
            childHolder.tv_kaishi_day_num.setText(list.getStartDay() > 0 ? list.getStartDay() + "天前" : Math.abs(list.getStartDay()) + "天后");
            // Appending an empty string turns the value into a String, so setText shows it as
            // text.
            childHolder.tv_action_student_num.setText(list.getUsers() + "");
            // Only flags 0 and 1 set the label and its background. Any other value leaves the
            // state view as inflated.
            switch (list.getFlagUser()) {
                case 0:
                    childHolder.tv_hot_class_state.setText("未报名");
                    childHolder.tv_hot_class_state.setBackgroundResource(R.drawable.shape_class_huise10);
                    break;
                case 1:
                    childHolder.tv_hot_class_state.setText("已报名");
                    childHolder.tv_hot_class_state.setBackgroundResource(R.drawable.shape_class_yellow_10);
                    break;
            }
        }
    }

    class ChildHolder extends RecyclerView.ViewHolder {

        private RelativeLayout item;
        private ImageView iv_hd_img;
        private TextView tv_hd_time;
        private TextView tv_action_name;
        private TextView tv_jieshu_day_num;
        private TextView tv_kaishi_day_num;
        private TextView tv_action_student_num;
        private TextView tv_hot_class_state;

        /**
         * item comes from the view parameter, while the other fields come from the adapter's view
         * field. The two are the same row only because createSelfViewHolder assigns that field
         * just before this call.
         */
        public ChildHolder(View view) {
            super(view);
            item = view.findViewById(R.id.list_item);
            iv_hd_img = (ImageView) HuoDongZhuanTiAdapter.this.view.findViewById(R.id.iv_hd_img);
            tv_hd_time = (TextView) HuoDongZhuanTiAdapter.this.view.findViewById(R.id.tv_hd_time);
            tv_action_name = (TextView) HuoDongZhuanTiAdapter.this.view.findViewById(R.id.tv_action_name);
            tv_jieshu_day_num = (TextView) HuoDongZhuanTiAdapter.this.view.findViewById(R.id.tv_jieshu_day_num);
            tv_kaishi_day_num = (TextView) HuoDongZhuanTiAdapter.this.view.findViewById(R.id.tv_kaishi_day_num);
            tv_action_student_num = (TextView) HuoDongZhuanTiAdapter.this.view.findViewById(R.id.tv_action_student_num);
            tv_hot_class_state = (TextView) HuoDongZhuanTiAdapter.this.view.findViewById(R.id.tv_hot_class_state);
        }
    }

}
