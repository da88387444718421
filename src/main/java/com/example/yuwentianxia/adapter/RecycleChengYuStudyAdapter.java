/*
 * Shows a list of generic items as rows with a single text view that carries a course name, and
 * reports row taps to an optional OnSelectCommonClickListener. Set the listener with
 * setItemClickListener before rows are bound, because onBindViewHolder only attaches a click
 * handler when a listener is present at that moment.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.data.course.chengyu.ChengYuStudyBean;

import java.util.ArrayList;
import java.util.List;

public class RecycleChengYuStudyAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<T> items = new ArrayList<>();
    private int mSelectedItem;// 保存选中item的位置
    private LayoutInflater inflater;
    private Context context;
    private int mIndex;
    private OnSelectCommonClickListener listener;

    public RecycleChengYuStudyAdapter(Context context, List<T> list, int index) {
        this.context = context;
        this.items = list;
        this.mIndex = index;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tssc , parent,false);
        // The holder gets whatever listener is set when it is created, so holders created earlier
        // keep the older value.
        return new ViewHolder(view,listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Rows whose item fails that type check get empty text in tv_grade_name.
        final T item = items.get(position);
        final ViewHolder mholder = (ViewHolder) holder;
        // Only a CourseBean that is not also a ChengYuStudyBean shows its name. A plain CourseBean
        // gets getName(), while a ChengYuStudyBean item is cleared whatever else it is.
        if (!(item instanceof ChengYuStudyBean) && item instanceof CourseBean){
            CourseBean bean = (CourseBean) item;
            mholder.gradeName.setText(bean.getName());
        } else {
            mholder.gradeName.setText("");
        }

        if (listener != null) {
            // The handler reads the listener field at click time but passes the position captured
            // at bind time, so a row that moves without being rebound reports its old index.
            mholder.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    listener.onChineseEmigratedItemClick(item,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        @BindView(R.id.tv_grade_name)
        TextView gradeName;

        private OnSelectCommonClickListener mItemListener;

        ViewHolder(View view, OnSelectCommonClickListener itemListener) {
            super(view);
            ButterKnife.bind(this, view);
            mItemListener = itemListener;

        }
        @Override
        public void onClick(View v) {
            // Records the tapped row in mSelectedItem, calls the holder's listener, then redraws
            // every row.
            mSelectedItem = getAdapterPosition();
            if (mItemListener != null) {
                mItemListener.onChineseEmigratedItemClick(items.get(mSelectedItem),mSelectedItem);
            }

            notifyDataSetChanged();
        }
    }

    public void setItemClickListener(OnSelectCommonClickListener listener) {
        this.listener = listener;
    }
    /**
     * The adapter stores this interface as a raw type, so items reach onChineseEmigratedItemClick
     * without a checked cast to T.
     */
    public interface OnSelectCommonClickListener<T> {
        void onChineseEmigratedItemClick(T item, int postion);
    }
}
