/*
 * Shows a single-choice list of grade names as radio buttons and keeps the chosen index in
 * mSelectedItem. The constructor sets the starting choice. onBindViewHolder checks only the row
 * whose position equals that index. A tap in MyHolder moves the choice, reports the item and its
 * position to the listener, then rebinds every row so the previously checked button clears. Each
 * holder receives the listener when it is created, so setItemClickListener has to be called before
 * the rows are built.
 */
package com.example.yuwentianxia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.test.GradeBean;

import java.util.List;

public class CommentHGradeSelectAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    List<T> items;
    private LayoutInflater inflater;
    private View view;
    /**
     * Index of the checked row. A value outside 0..size-1 matches no position, so every button
     * shows unchecked.
     */
    private int mSelectedItem;
    private PublishCourseClickListener publishCourseClickListener;
    private PublishCourseClickListener listener;

    public void setItemClickListener ( PublishCourseClickListener publishCourseClickListener ) {
        listener = publishCourseClickListener;
    }
    public CommentHGradeSelectAdapter ( Context context, List<T> items, int mSelectedItem ) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.mSelectedItem = mSelectedItem;
    }

    @Override public MyHolder onCreateViewHolder ( ViewGroup parent, int viewType ) {

        view = inflater.inflate(R.layout.list_item_select_grade_type, parent, false);
        // The holder copies the current listener here, so a later setItemClickListener call does
        // not reach holders that already exist.
        return new MyHolder(view, listener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        viewHolder.setIsRecyclable(false);
        MyHolder holder = (MyHolder) viewHolder;
        T item = items.get(position);
        // Only GradeBean items get a name and divider handling, but every row still gets its
        // checked state below.
        if(item instanceof GradeBean){
            GradeBean data = (GradeBean) item;
            holder.tv_grade_type.setText(data.getName());
            // Hides the divider under the last row only. With 4 items, only position 3 hides it.
            if(position != items.size()-1){
                holder.divider.setVisibility(View.VISIBLE);
            }else {
                holder.divider.setVisibility(View.GONE);
            }
        }
        holder.getTvGradeType().setChecked(position == mSelectedItem);
    }

    @Override public int getItemCount ( ) {
        return items.size();
    }

    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RadioButton tv_grade_type;
        private View divider;
        private PublishCourseClickListener mItemListener;

        public MyHolder ( View itemView, PublishCourseClickListener publishCourseClickListener ) {
            super(itemView);
            // Reads the adapter's view field rather than itemView. This works only because
            // onCreateViewHolder assigns view right before constructing the holder, so both refer
            // to the same row.
            tv_grade_type = view.findViewById(R.id.tv_grade_type);
            divider = view.findViewById(R.id.v_divider);
            mItemListener = publishCourseClickListener;
            tv_grade_type.setOnClickListener(this);
        }
        @Override
        public void onClick ( View view ) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to adapter data, so the tap is
            // ignored.
            if ( position == RecyclerView.NO_POSITION ) {
                return;
            }
            mSelectedItem = position;
            if ( mItemListener != null ) {
                mItemListener.onItemClick(items.get(mSelectedItem), mSelectedItem);
            }
            // A full rebind is needed because the previously checked row is not tracked on its
            // own.
            notifyDataSetChanged();
        }
        RadioButton getTvGradeType() {
            return tv_grade_type;
        }
    }

    /**
     * Changes the choice without redrawing, so the buttons reflect it only on the next bind.
     */
    public void setSelectedItem(int position) {
        this.mSelectedItem = position;
    }
    public interface PublishCourseClickListener<T> {
        void onItemClick ( T data, int position );
    }
}
