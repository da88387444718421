/*
 * Shows class work items as RecyclerView rows, built on BaseRecylerAdapter, which supplies the
 * items list and the click listener. createSelfViewHolder inflates each row and makes a click on
 * its listItem view pass the item at the holder's current position to the listener.
 * onBindSelfChildHolder fills the name and time from ClassWorkBean items, then sets the action and
 * state labels from the mType given at construction. mType is fixed for the adapter's life, so
 * every row shows the same state.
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
import com.example.yuwentianxia.data.group.ClassWorkBean;

import java.util.List;

public class OperationListAdapter<T> extends BaseRecylerAdapter<T> {
private String mType;

    public OperationListAdapter(Context context, List<T> list , int layoutRes, ItemClickListener itemClickListener, String mType) {
        super(list, layoutRes, itemClickListener);
        this.mContext = context;
        this.mType = mType;
    }

    private View view;
    private Context mContext;

@Override
public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup viewGroup, int i) {
    // view keeps only the most recently inflated row, and each call overwrites it.
    view = inflate(viewGroup, R.layout.class_operation_item);
    final ViewHolder holder = new ViewHolder(view);

    holder.listItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // getLayoutPosition is read at click time, not captured at creation, so the item
            // handed out matches where the row currently sits.
            itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));
        }
    });


    return holder;
}

@Override
public void onBindSelfChildHolder(RecyclerView.ViewHolder viewHolder, int i) {
    // Marking the holder non-recyclable keeps RecyclerView from reusing it for another position,
    // so the labels and colors set below are not carried over to a different item.
    viewHolder.setIsRecyclable(false);
    ViewHolder holder = (ViewHolder) viewHolder;

    String className = null;
    String classOperationItemTime = null;
    T t = items.get(i);

    // Items of any other type leave className and the time null, so both text views show empty
    // text.
    if (t instanceof ClassWorkBean) {
        ClassWorkBean classWork = (ClassWorkBean) t;
        className = classWork.getName();
        classOperationItemTime = classWork.getTime();
    }

        holder.classOperationClassName.setText(className);
        holder.classOperationItemTime.setText(classOperationItemTime);


    if (mType != null && mType.equals("DONE")) {
        holder.chakanjiexi.setText("查看解析");
        holder.tvZuoyeState.setText("已完成");
        holder.tvZuoyeState.setTextColor(mContext.getResources().getColor(R.color.text_color_content_text));
    } else if (mType != null && mType.equals("TODO")) {
        holder.chakanjiexi.setText("开始做题");
        holder.tvZuoyeState.setText("未完成");
        holder.tvZuoyeState.setTextColor(mContext.getResources().getColor(R.color.google_red));
    }
}

static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.class_operation_item_head_iv)
    ImageView classOperationItemHeadIv;
    @BindView(R.id.chakanjiexi)
    TextView chakanjiexi;
    @BindView(R.id.tv_zuoye_state)
    TextView tvZuoyeState;
    @BindView(R.id.rl_state)
    RelativeLayout rlState;
    @BindView(R.id.class_operation_class_name)
    TextView classOperationClassName;
    @BindView(R.id.class_operation_item_time)
    TextView classOperationItemTime;
    @BindView(R.id.list_item)
    RelativeLayout listItem;

    ViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}

}
