/*
 * Shows a single-choice radio list whose items may be KeMuBean, ZiyuanBean or GradeBean, each
 * displayed by its name. The constructor sets the starting choice in mSelectedItem, and binding
 * checks only the row at that index. A tap in MyHolder stores the new index, reports the item and
 * position to the listener, then rebinds all rows so the old check clears. Holders receive the
 * listener at creation, so setItemClickListener must come before the rows are built.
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
import com.example.yuwentianxia.data.KeMuBean;
import com.example.yuwentianxia.data.course.ziyuan.ZiyuanBean;
import com.example.yuwentianxia.data.test.GradeBean;

import java.util.List;

public class CommentHKeMuSelectAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    List<T> items;
    private LayoutInflater inflater;
    private View view;
    /**
     * Index of the checked row. Any value outside 0..size-1 leaves all buttons unchecked.
     */
    private int mSelectedItem;
    private PublishCourseClickListener publishCourseClickListener;
    private PublishCourseClickListener listener;

    public void setItemClickListener ( PublishCourseClickListener publishCourseClickListener ) {
        listener = publishCourseClickListener;
    }
    public CommentHKeMuSelectAdapter ( Context context, List<T> items, int mSelectedItem ) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.mSelectedItem = mSelectedItem;
    }

    @Override public MyHolder onCreateViewHolder ( ViewGroup parent, int viewType ) {

        view = inflater.inflate(R.layout.list_item_select_kemu_type, parent, false);
        // The listener is captured per holder now, and later setItemClickListener calls do not
        // update holders already made.
        return new MyHolder(view, listener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        viewHolder.setIsRecyclable(false);
        MyHolder holder = (MyHolder) viewHolder;
        T item = items.get(position);
        // Items of any other type keep the layout's default text but still get their checked
        // state.
        if(item instanceof KeMuBean){
            KeMuBean data = (KeMuBean) item;
            holder.tv_publish_type.setText(data.getName());
        }
        else if(item instanceof ZiyuanBean){
            ZiyuanBean data = (ZiyuanBean) item;
            holder.tv_publish_type.setText(data.getName());
            // Only ZiyuanBean rows control the divider, hiding it under the last row; with 5
            // items, position 4 hides it. KeMuBean and GradeBean rows leave it as inflated.
            if(position < items.size()-1){
                holder.v_divider.setVisibility(View.VISIBLE);
            }else {
                holder.v_divider.setVisibility(View.GONE);
            }
        }
        else if(item instanceof GradeBean){
            GradeBean data = (GradeBean) item;
            holder.tv_publish_type.setText(data.getName());
        }
        holder.getTvPublishType().setChecked(position == mSelectedItem);
    }

    @Override public int getItemCount ( ) {
        return items.size();
    }

    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RadioButton tv_publish_type;
        private View v_divider;
        private PublishCourseClickListener mItemListener;

        public MyHolder ( View itemView, PublishCourseClickListener publishCourseClickListener ) {
            super(itemView);
            // Uses the adapter's view field, which onCreateViewHolder sets just before this
            // constructor runs, so it is this holder's row.
            tv_publish_type = (RadioButton) view.findViewById(R.id.tv_publish_type);
            v_divider = view.findViewById(R.id.v_divider);
            mItemListener = publishCourseClickListener;
            // Taps are taken on the radio button itself, not on the whole row.
            tv_publish_type.setOnClickListener(this);
        }
        @Override
        public void onClick ( View view ) {
            int position = getAdapterPosition();
            // Ignores taps on a holder that is no longer bound to an adapter position.
            if ( position == RecyclerView.NO_POSITION ) {
                return;
            }
            mSelectedItem = position;
            if ( mItemListener != null ) {
                mItemListener.onItemClick(items.get(mSelectedItem), mSelectedItem);
            }
            // Rebinding every row is how the previously checked button gets cleared.
            notifyDataSetChanged();
        }
        RadioButton getTvPublishType () {
            return tv_publish_type;
        }
    }

    /**
     * Updates the choice without notifying RecyclerView, so it appears only when rows are next
     * bound.
     */
    public void setSelectedItem(int position) {
        this.mSelectedItem = position;
    }
    public interface PublishCourseClickListener<T> {
        void onItemClick ( T data, int position );
    }
}
