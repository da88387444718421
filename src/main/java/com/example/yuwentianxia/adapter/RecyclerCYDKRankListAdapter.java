/*
 * Binds a ranked list of check-in entries to rows of list_item_ranking, one row per list element
 * in list order. The first three positions get medal images and every later one a printed rank
 * number. The row's secondary text depends on the type string given to the constructor.
 * BaseRecylerAdapter supplies the item list and inflation, and calls createSelfViewHolder and
 * onBindSelfChildHolder.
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
import com.example.yuwentianxia.data.cydk.JRDKRankBean;
import com.example.yuwentianxia.utils.GlideUtils;

import java.util.List;

public class RecyclerCYDKRankListAdapter extends BaseRecylerAdapter<JRDKRankBean> {

    Context mContext;
    /**
     * Compared with "today" on every bind: that value shows each entry's end time, and any other
     * value shows the cumulative check-in count. It must not be null, since equals is called on
     * it.
     */
    private String mType;

    public RecyclerCYDKRankListAdapter(Context context, List<JRDKRankBean> listDatas, int layoutId, ItemClickListener itemClickListener, String mType) {
        super(listDatas, layoutId, itemClickListener);
        this.mContext = context;
        this.mType = mType;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(parent, R.layout.list_item_ranking);
        ChildHolder holder = new ChildHolder(view);
        return holder;
    }

    @Override
    public void onBindSelfChildHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ChildHolder childHolder = (ChildHolder) holder;
        JRDKRankBean entity = items.get(position);
        // The gold-count view is hidden on every row, whatever the position or type.
        childHolder.tv_rank_gold_num.setVisibility(View.GONE);
        // The rank shown is the list position, so items are expected to arrive already in rank
        // order. Each branch sets both rank_top3 and tv_rank_num because a recycled holder may
        // still show the other one from a previous row.
        switch (position) {
            case 0:
                childHolder.rank_top3.setVisibility(View.VISIBLE);
                childHolder.tv_rank_num.setVisibility(View.GONE);
                childHolder.rank_top3.setImageResource(R.mipmap.rank_jrdk_one);
                break;
            case 1:
                childHolder.rank_top3.setVisibility(View.VISIBLE);
                childHolder.tv_rank_num.setVisibility(View.GONE);
                childHolder.rank_top3.setImageResource(R.mipmap.rank_jrdk_two);
                break;
            case 2:
                childHolder.rank_top3.setVisibility(View.VISIBLE);
                childHolder.tv_rank_num.setVisibility(View.GONE);
                childHolder.rank_top3.setImageResource(R.mipmap.rank_jrdk_three);
                break;
            default:
                childHolder.rank_top3.setVisibility(View.GONE);
                childHolder.tv_rank_num.setVisibility(View.VISIBLE);
                // Position is zero-based, so position 3 prints "4".
                childHolder.tv_rank_num.setText(String.valueOf(position + 1));
                break;

        }

        if (mType.equals("today")) {
            childHolder.tv_rank_time.setText(entity.getEndTime());
        } else {
            // Non-today types show a label built around getDayCount, e.g. a count of 7 yields
            // "累计7次".
            childHolder.tv_rank_time.setText("累计" + entity.getDayCount() + "次");
        }
        // The user_head image is the placeholder for the circular avatar.
        GlideUtils.loadCircleImagePlaceholder(mContext, entity.getUserPicture(), childHolder.iv_rank_icon, R.mipmap.user_head);
        childHolder.tv_rank_name.setText(entity.getUserName());
    }

    /**
     * Caches the row's child views by id when the holder is created, so binding does not search
     * the view tree again; rl_rank and tv_title are looked up but not set by this adapter.
     */
    static class ChildHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rl_rank;
        public ImageView rank_top3;
        public TextView tv_title;
        public TextView tv_rank_num;
        public ImageView iv_rank_icon;
        public TextView tv_rank_name;
        public TextView tv_rank_time;
        public TextView tv_rank_gold_num;


        public ChildHolder(View itemView) {
            super(itemView);
            rl_rank = (RelativeLayout) itemView.findViewById(R.id.rl_rank);
            rank_top3 = (ImageView) itemView.findViewById(R.id.rank_top3);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_rank_num = (TextView) itemView.findViewById(R.id.tv_rank_num);
            iv_rank_icon = (ImageView) itemView.findViewById(R.id.iv_rank_icon);
            tv_rank_name = (TextView) itemView.findViewById(R.id.tv_rank_name);
            tv_rank_time = (TextView) itemView.findViewById(R.id.tv_rank_time);
            tv_rank_gold_num = (TextView) itemView.findViewById(R.id.tv_rank_gold_num);


        }


    }
}
