/*
 * Lists class notices on top of BaseRecylerAdapter, binding each ViewHolder's views with
 * ButterKnife and filling in only the notice name and time. The color of the notice name reflects
 * its flag. Row taps pass the ClassNoticeList at the tapped position to the shared
 * ItemClickListener.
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
import com.example.yuwentianxia.data.group.ClassNoticeList;

import java.util.List;

public class ClassNoticeListAdapter extends BaseRecylerAdapter<ClassNoticeList> {

	private View view;
	private Context mContext;


	public ClassNoticeListAdapter(Context context, List<ClassNoticeList> list, int page, ItemClickListener itemClickListener) {
		super(list, page, itemClickListener);
		mContext = context;
	}


	@Override
	public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
		view = inflate(parent, R.layout.class_notice_item);
		final ViewHolder holder = new ViewHolder(view);
		holder.listItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The position is read when the tap happens, so the reported item is the one shown
				// in that row now.
				itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));
			}
		});
		return holder;
	}

	@Override
	public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
		//禁用复用机制
		holder.setIsRecyclable(false);
		// Recycling is off for bound holders, so the title, flag icon and dot, which are never set
		// here, keep their layout state.
		ViewHolder viewHolder = (ViewHolder) holder;
		ClassNoticeList bean = items.get(position);
		// Both branches set a color, so each row's color depends only on its own flag; flag 1 gets
		// the black text color.
		if (1 == bean.getFlag()) {
			viewHolder.classNoticeItemTypeTv.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
		} else {
			viewHolder.classNoticeItemTypeTv.setTextColor(mContext.getResources().getColor(R.color.text_color_content_text));
		}
		viewHolder.classNoticeItemTypeTv.setText(bean.getNoticeName());
		viewHolder.classNoticeItemDateTv.setText(bean.getTime());
	}


	/**
	 * The field names must match those assigned in ClassNoticeListAdapter$ViewHolder_ViewBinding,
	 * which ButterKnife.bind uses to fill them.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {


		@BindView(R.id.class_notice_item_flag_iv)
		ImageView classNoticeItemFlagIv;
		@BindView(R.id.class_notice_item_date_tv)
		TextView classNoticeItemDateTv;
		@BindView(R.id.class_notice_item_type_tv)
		TextView classNoticeItemTypeTv;
		@BindView(R.id.class_notice_item_title_tv)
		TextView classNoticeItemTitleTv;
		@BindView(R.id.list_item)
		RelativeLayout listItem;
		@BindView(R.id.rl_dot)
		RelativeLayout rlDot;
		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

}
