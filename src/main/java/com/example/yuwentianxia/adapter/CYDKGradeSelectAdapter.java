/*
 * Shows CYDKGrades names as a single-choice radio list. mSelectedItem holds the checked position.
 * Tapping a row's radio button stores its position, tells the OnSelectClickListener, and redraws
 * all rows, so only that row stays checked in onBindViewHolder. setmSelectedItem sets the choice
 * from outside in the same way.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.cydk.CYDKGrades;

import java.util.ArrayList;
import java.util.List;

public class CYDKGradeSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<CYDKGrades>gradeList=new ArrayList<>();
    private OnSelectClickListener listener;
    /**
     * -1 matches no position, so no row is checked until a tap or a call to setmSelectedItem.
     */
    private int mSelectedItem = -1;
    private Context context;
    private LayoutInflater inflater;

    public CYDKGradeSelectAdapter(Context context, List<CYDKGrades> gradeList) {
        this.context=context;
        this.gradeList=gradeList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cydk_topic_todo, parent, false);
            // The listener is copied into the holder here, so setItemClickListener must run before
            // rows are created. Holders made earlier keep the old or null listener.
            return new CYDKGradeSelectAdapter.Holder(view, listener);


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CYDKGradeSelectAdapter.Holder todoHolder = (CYDKGradeSelectAdapter.Holder) holder;
        CYDKGrades grades = gradeList.get(position);
        todoHolder.getRadioButton().setChecked(position == mSelectedItem);
        todoHolder.item_cydk_select_todo.setText(grades.getName());
    }

    @Override
    public int getItemCount() {
        return gradeList.size();
    }

    public void setItemClickListener(OnSelectClickListener  listener) {
        this.listener = listener;
    }

    public void setmSelectedItem(int position) {
        this.mSelectedItem = position;
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RadioButton item_cydk_select_todo;
        private OnSelectClickListener mItemListener;
        public Holder(View itemView, OnSelectClickListener  listener) {
            super(itemView);
            this.mItemListener = listener;
            item_cydk_select_todo = (RadioButton) itemView.findViewById(R.id.item_cydk_select_todo);
            item_cydk_select_todo.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A row whose position is waiting for a layout pass reports NO_POSITION, and the tap
            // is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mSelectedItem = position;
            if (mItemListener != null) {//判断传过来的接口对象是否为空
                mItemListener.onItemClick(gradeList.get(mSelectedItem),mSelectedItem);
            }

            // The full redraw is what unchecks the previously chosen row. For example, choosing
            // row 1 and then tapping row 3 sets mSelectedItem to 3, and rebinding clears row 1.
            notifyDataSetChanged();
        }
        RadioButton getRadioButton() {
            return item_cydk_select_todo;
        }
    }
    public interface OnSelectClickListener<T> {
        void onItemClick(T t, int position);
    }
}
