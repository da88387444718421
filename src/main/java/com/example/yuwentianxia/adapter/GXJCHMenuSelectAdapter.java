/*
 * Shows GXJCTypeBean names as a tappable list. onCreateViewHolder builds each row with the current
 * listener, and onBindViewHolder writes the item's name. A tap on the name records its position in
 * mSelectedItem, reports the item and position to the listener, then rebinds all rows.
 */
package com.example.yuwentianxia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.GXJCTypeBean;

import java.util.List;

public class GXJCHMenuSelectAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    List<T> items;
    private LayoutInflater inflater;
    private View view;
    private int mSelectedItem;
    private PublishCourseClickListener publishCourseClickListener;
    private PublishCourseClickListener listener;

    public void setItemClickListener ( PublishCourseClickListener publishCourseClickListener ) {
        listener = publishCourseClickListener;
    }
    public GXJCHMenuSelectAdapter ( Context context, List<T> items ) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @Override public MyHolder onCreateViewHolder ( ViewGroup parent, int viewType ) {

        view = inflater.inflate(R.layout.list_item_select_gxjc_type, parent, false);
        // Each holder keeps the listener set at this moment, so setItemClickListener must be
        // called before rows are created.
        return new MyHolder(view, listener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        viewHolder.setIsRecyclable(false);
        MyHolder holder = (MyHolder) viewHolder;
        T item = items.get(position);
        // Items of other types keep the layout's default text.
        if(item instanceof GXJCTypeBean){
            GXJCTypeBean data = (GXJCTypeBean) item;
            holder.tv_type_name.setText(data.getName());
        }
    }

    @Override public int getItemCount ( ) {
        return items.size();
    }

    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_type_name;
        private PublishCourseClickListener mItemListener;

        public MyHolder ( View itemView, PublishCourseClickListener publishCourseClickListener ) {
            super(itemView);
            // Reads the adapter's view field, which onCreateViewHolder assigned just before
            // constructing this holder, so it is the same row.
            tv_type_name = (TextView) view.findViewById(R.id.tv_type_name);
            mItemListener = publishCourseClickListener;
            // Only the name view is clickable, not the whole row.
            tv_type_name.setOnClickListener(this);
        }
        @Override
        public void onClick ( View view ) {
            int position = getAdapterPosition();
            // Drops taps on a holder that no longer has an adapter position.
            if ( position == RecyclerView.NO_POSITION ) {
                return;
            }
            mSelectedItem = position;
            if ( mItemListener != null ) {
                mItemListener.onItemClick(items.get(mSelectedItem), mSelectedItem);
            }
            notifyDataSetChanged();
        }
    }

    public interface PublishCourseClickListener<T> {
        void onItemClick ( T data, int position );
    }
}
