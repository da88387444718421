/*
 * Binds a list of ClassComments to rows showing a circular avatar, the user's name, the time and
 * the text. The constructor keeps the list and an inflater. createSelfViewHolder inflates each
 * row, and MyHolder looks up its child views once. onBindSelfChildHolder then fills those views
 * from the entry at the same position. Rows with teacher flag 1 get a yellow background and no
 * divider; rows with flag 0 get a transparent background and a visible divider.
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
import com.example.yuwentianxia.data.group.ClassComments;
import com.example.yuwentianxia.utils.GlideUtils;

import java.util.List;

public class RecycleClassZhiGuoChildAdapter extends BaseRecylerAdapter<ClassComments> {
    private Context context;
    private View view;
    private List<ClassComments> list;
    private LayoutInflater inflater;

    /**
     * Passes the list to the base adapter with 0 and null and also keeps it in a field, because
     * binding and getItemCount read this field.
     */
    public RecycleClassZhiGuoChildAdapter(Context context, List<ClassComments> list) {
        super(list, 0, null);
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int type) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while passing
        // the parent still applies the layout root's parameters.
        view = inflater.inflate(R.layout.list_item_class_zhan_guo_child, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder viewholder, int position) {
        // Marking the holder not recyclable keeps RecyclerView from putting it in its pool for
        // reuse at another position.
        viewholder.setIsRecyclable(false);
        MyHolder holder = (MyHolder) viewholder;
        ClassComments classComments = list.get(position);
        // Teacher flags other than 0 and 1 leave the background and divider as the layout set
        // them.
        if (classComments.getTeacherFlag() == 0) {
            holder.rlClassZhanguoChild.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            holder.v_divider.setVisibility(View.VISIBLE);
        } else if (classComments.getTeacherFlag() == 1) {
            holder.rlClassZhanguoChild.setBackgroundColor(context.getResources().getColor(R.color.cydk_yellow_bg));
            holder.v_divider.setVisibility(View.GONE);
        }
        GlideUtils.loadCircleImagePlaceholder(context, classComments.getUserPicture(), holder.iv_class_zhanguo_child_icon, R.mipmap.icon_student_s);
        holder.tv_class_zhanguo_child_name.setText(classComments.getUserName());//姓名
        holder.tv_class_zhanguo_child_time.setText(classComments.getTime());//时间
        holder.tv_class_zhanguo_child_content.setText(classComments.getUserContent());//内容
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's child views once per inflated row, so binding needs no repeated lookups.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        public View v_divider;
        public ImageView iv_class_zhanguo_child_icon;
        public TextView tv_class_zhanguo_child_name;
        public TextView tv_class_zhanguo_child_time;
        public TextView tv_class_zhanguo_child_content;
        RelativeLayout rlClassZhanguoChild;

        public MyHolder(View itemView) {
            super(itemView);
            v_divider=itemView.findViewById(R.id.v_divider);
            rlClassZhanguoChild = (RelativeLayout) itemView.findViewById(R.id.rl_class_zhanguo_child);
            iv_class_zhanguo_child_icon = (ImageView) itemView.findViewById(R.id.iv_class_zhanguo_child_icon);
            tv_class_zhanguo_child_name = (TextView) itemView.findViewById(R.id.tv_class_zhanguo_child_name);
            tv_class_zhanguo_child_time = (TextView) itemView.findViewById(R.id.tv_class_zhanguo_child_time);
            tv_class_zhanguo_child_content = (TextView) itemView.findViewById(R.id.tv_class_zhanguo_child_content);
        }
    }
}
