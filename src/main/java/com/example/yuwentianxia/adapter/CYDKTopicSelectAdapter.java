package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.cydk.CYDKGrades;

import java.util.ArrayList;
import java.util.List;

public class CYDKTopicSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<CYDKGrades>gradeList=new ArrayList<>();
    private OnSelectCommonClickListener listener;
    /**
     * Holds the position of the last tapped row of either kind, or -1 for none; setmSelectedItem
     * can also set it from outside.
     */
    private int mSelectedItem = -1;
    private Context context;
    private LayoutInflater inflater;
    private static final int TYPE_TODO = 0;
    private static final int TYPE_DONE = 1;
    public CYDKTopicSelectAdapter(Context context, List<CYDKGrades> gradeList) {
        this.context=context;
        this.gradeList=gradeList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type decides both the layout and the holder class. The listener is copied into
        // the holder at this point, so setItemClickListener must be called before rows are
        // created.
        if(viewType==TYPE_TODO){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cydk_topic_todo, parent, false);
            return new CYDKTopicSelectAdapter.TODOHolder(view, listener);
        }else if(viewType==TYPE_DONE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cydk_topic_done, parent, false);
            return new CYDKTopicSelectAdapter.DONEHolder(view, listener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the view type, picks the branch here, and DONE rows ignore
        // mSelectedItem.
        if (holder instanceof TODOHolder) {
            TODOHolder todoHolder = (TODOHolder) holder;
            CYDKGrades grades = gradeList.get(position);
            todoHolder.getRadioButton().setChecked(position == mSelectedItem);
            todoHolder.item_cydk_select_todo.setText(grades.getName());
        }else if(holder instanceof DONEHolder){
            DONEHolder doneHolder=(DONEHolder)holder;
            CYDKGrades grades = gradeList.get(position);
            doneHolder.item_cydk_select.setText(grades.getName());
        }
    }

    @Override
    public int getItemCount() {
        return gradeList.size();
    }

    public void setItemClickListener(OnSelectCommonClickListener listener) {
        this.listener = listener;
    }

    public void setmSelectedItem(int position) {
        this.mSelectedItem = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Flag 0 gives TYPE_TODO and flag 1 gives TYPE_DONE. Any other value also falls back to
        // TYPE_TODO, so a flag of 2 shows a radio row.
        switch (gradeList.get(position).getFlagAdd()){
            case 0:
                return TYPE_TODO;
            case 1:
                return TYPE_DONE;
        }
        return TYPE_TODO;
    }

    class TODOHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RadioButton item_cydk_select_todo;
        private OnSelectCommonClickListener mItemListener;
        public TODOHolder(View itemView, OnSelectCommonClickListener  listener) {
            super(itemView);
            this.mItemListener = listener;
            item_cydk_select_todo = (RadioButton) itemView.findViewById(R.id.item_cydk_select_todo);
            item_cydk_select_todo.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A position still waiting for a layout pass comes back as NO_POSITION, and the tap is
            // dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mSelectedItem = position;
            if (mItemListener != null) {//判断传过来的接口对象是否为空
                mItemListener.onTODOItemClick(gradeList.get(mSelectedItem),mSelectedItem);
            }

            notifyDataSetChanged();
        }
        RadioButton getRadioButton() {
            return item_cydk_select_todo;
        }
    }
    class DONEHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView item_cydk_select;
        private OnSelectCommonClickListener mItemListener;
        public DONEHolder(View itemView, OnSelectCommonClickListener  listener) {
            super(itemView);
            this.mItemListener = listener;
            item_cydk_select = (TextView) itemView.findViewById(R.id.item_cydk_select_done);
            item_cydk_select.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mSelectedItem = position;
            if (mItemListener != null) {//判断传过来的接口对象是否为空
                mItemListener.onDONEItemClick(gradeList.get(mSelectedItem),mSelectedItem);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Callers get the row's CYDKGrades and its position; which method fires depends on the kind of
     * row that was tapped.
     */
    public interface OnSelectCommonClickListener <T>{
        void onTODOItemClick(T t, int position);
        void onDONEItemClick(T t, int position);
    }
}
