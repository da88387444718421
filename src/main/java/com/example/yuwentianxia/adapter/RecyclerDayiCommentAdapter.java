/*
 * Binds the comments on a question post to rows of list_item_dayi_detail, showing avatar, author
 * name, formatted time and text, with a divider between rows. It uses the post data type and the
 * same name-over-content and timestamp rules as the question list. It registers no click listeners
 * on the rows and has no media area. notifyVoice updates an item's isPlay and rebinds that row.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.dayi.DYPicturesBean;
import com.example.yuwentianxia.data.dayi.DYStudentListBean;
import com.example.yuwentianxia.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecyclerDayiCommentAdapter extends BaseRecylerAdapter<DYStudentListBean> {
    private Context mContext;
    private CommonAdapter<DYPicturesBean> commonAdapter;


    public RecyclerDayiCommentAdapter(Context context, List<DYStudentListBean> listDatas, int layoutId, ItemClickListener itemClickListener) {
        super(listDatas, layoutId, itemClickListener);
        this.mContext = context;

    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(parent, R.layout.list_item_dayi_detail);
        final ChildHolder holder = new ChildHolder(view);
        return holder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, final int position) {
        final ChildHolder holder1 = (ChildHolder) holder;
        final DYStudentListBean entity = items.get(position);
        // The "more" label is hidden on every comment row.
        holder1.tv_comment_more.setVisibility(View.GONE);
        GlideUtils.loadCircleImage(mContext, entity.getCreatorPicture(), holder1.iv_user_icon);
        holder1.tv_user_name.setText(entity.getCreatorName());
        // An empty or null getCreated clears the time; otherwise the string must parse as a
        // millisecond timestamp, or Long.valueOf throws NumberFormatException.
        if (!TextUtils.isEmpty(entity.getCreated())) {
            holder1.tv_dayi_time.setText(stampToDate(Long.valueOf(entity.getCreated())));
        } else {
            holder1.tv_dayi_time.setText("");
        }
        // Shows the name when present, otherwise the content.
        if (TextUtils.isEmpty(entity.getName())) {
            holder1.tv_dayi_content.setText(entity.getContent());
        } else {
            holder1.tv_dayi_content.setText(entity.getName());
        }

        // Collapses the text view when the text chosen above is empty.
        if (TextUtils.isEmpty(holder1.tv_dayi_content.getText().toString())) {
            holder1.tv_dayi_content.setVisibility(View.GONE);
        } else {
            holder1.tv_dayi_content.setVisibility(View.VISIBLE);
        }


        // Every row but the last gets a divider, so a single comment shows none.
        if (position != items.size() - 1) {
            holder1.v_divider.setVisibility(View.VISIBLE);
        } else {
            holder1.v_divider.setVisibility(View.GONE);
        }
    }

    static class ChildHolder extends RecyclerView.ViewHolder {
        private ImageView iv_user_icon;// 用户头像
        private TextView tv_user_name;// 用户名称
        private TextView tv_dayi_time;// 时间
        private TextView tv_dayi_content;// 内容

        private TextView tv_comment_more;

        private LinearLayout ll_list_item;// 总控件

        private View v_divider;

        ChildHolder(View view) {
            super(view);
            ll_list_item = view.findViewById(R.id.ll_list_item);
            iv_user_icon = view.findViewById(R.id.iv_user_icon);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            tv_dayi_time = view.findViewById(R.id.tv_dayi_time);
            tv_dayi_content = view.findViewById(R.id.tv_dayi_content);
            tv_comment_more = (TextView) view.findViewById(R.id.tv_comment_more);

            v_divider = view.findViewById(R.id.v_divider);

        }

    }


    /**
     * Stores isPlay on the item at the given position and rebinds that row; positions at or beyond
     * the list size are ignored.
     */
    public void notifyVoice(int position, int isPlay) {
        if (position < this.items.size()) {
            //设置语音播放动画状态
            this.items.get(position).setIsPlay(isPlay);
            //刷新某项
            notifyItemChanged(position);
        }

    }


    /**
     * Formats a millisecond epoch time as "yyyy-MM-dd HH:mm:ss" in the default time zone, e.g.
     * 1000 reads "1970-01-01 00:00:01" when that zone is UTC; a new formatter is made on each
     * call.
     */
    public String stampToDate(long time) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        res = simpleDateFormat.format(date);
        return res;
    }


}
