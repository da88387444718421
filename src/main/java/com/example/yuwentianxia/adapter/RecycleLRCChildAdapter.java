/*
 * Renders a list of single-character strings as text cells and colors all of them together by one
 * shared selected flag. The parent adapter builds one instance per lyric line and calls setSelect
 * after attaching it. A long press on a cell reports that cell's string and its position to the
 * ChildClickListener.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;

import java.util.List;

public class RecycleLRCChildAdapter extends BaseRecylerAdapter<String> {
    private View view;
    private ChildClickListener mlisttener;
    private List<String> list;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Defaults to false, so cells use the black text color until setSelect(true) is called.
     */
    private boolean isSelect;

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
        notifyDataSetChanged();
    }

    public RecycleLRCChildAdapter(Context context, List<String> list, RecycleLRCChildAdapter.ChildClickListener itemClickListener) {
        // The base gets no layout id and no item listener; this adapter inflates its own layout
        // and uses the list kept here for lookups and for the count.
        super(list, 0, null);
        this.context = context;
        this.list = list;
        this.mlisttener = itemClickListener;
        inflater = LayoutInflater.from(context);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView wordText;

        public MyHolder(View itemView) {
            super(itemView);
            wordText = (TextView) itemView.findViewById(R.id.tv_word);
        }

    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        view = inflater.inflate(R.layout.list_item_lrc_child, parent, false);
        MyHolder holder = new MyHolder(view);
        holder.wordText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // mlisttener is called without a null check, so the constructor needs a listener.
                // Returning true consumes the long press, so no ordinary click fires after it.
                mlisttener.onChildItemClick(list.get(holder.getLayoutPosition()),holder.getLayoutPosition());
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder viewHolder, int i) {
        viewHolder.setIsRecyclable(false);//禁用复用

        MyHolder holder=(MyHolder)viewHolder;
        String word = list.get(i);
        holder.wordText.setText(word);
        // The flag is the same for every cell, so a whole line is colored one way; for example,
        // setSelect(true) turns all of a line's characters appColor.
        if (isSelect) {
            holder.wordText.setTextColor(context.getResources().getColor(R.color.appColor));
        } else {
            holder.wordText.setTextColor(context.getResources().getColor(R.color.text_color_black));
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the list given to the constructor.
        return list.size();
    }

    public interface ChildClickListener<T> {
        void onChildItemClick(T t, int position);
    }
}
