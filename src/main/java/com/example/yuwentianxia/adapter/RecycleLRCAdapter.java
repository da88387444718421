/*
 * Shows lyric lines as a vertical list, where each row splits its line's text into single
 * characters. A nested RecycleLRCChildAdapter lays those characters out in a centered, wrapping
 * flexbox grid. mOrder marks one row as selected: setOrder stores it and redraws every row. Each
 * bind then tells its child adapter whether the row's own position equals mOrder, and the child
 * recolors its characters to match. A tap on a row sends that row's data to the item listener, and
 * a long press on a character goes to the child listener passed to the constructor.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.LRCDataBean;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class RecycleLRCAdapter<T> extends BaseRecylerAdapter<T> {
    /**
     * -1 means no row is selected, because bound positions start at 0.
     */
    private int mOrder = -1;
    private View view;
    private Context mContext;
    private RecycleLRCChildAdapter.ChildClickListener childClickListener;
    public RecycleLRCAdapter(Context context, List<T> list, int layoutResId, ItemClickListener itemClickListener, RecycleLRCChildAdapter.ChildClickListener childClickListener) {
        super(list, layoutResId, itemClickListener);
        mContext = context;
        this.childClickListener = childClickListener;
    }

    public void setOrder(int order) {
        mOrder = order;
        notifyDataSetChanged();
    }

    public int getOrder() {
        return mOrder;
    }


    /**
     * 根据position获取条目，越界时返回null
     */
    public T getItemData(int position) {
        // With three items, position 3 returns null instead of throwing.
        if (position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        view = inflate(parent, R.layout.list_item_lrc);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so the item matches the row's current
                // place even after the list has changed.
                itemClickListener.onItemClick(items.get(viewHolder.getLayoutPosition()));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder viewHolder, int i) {
        viewHolder.setIsRecyclable(false);//禁用复用

        ViewHolder holder = (ViewHolder) viewHolder;
        T t = items.get(i);
        if (t instanceof LRCDataBean) {
            LRCDataBean lrcDataBean = (LRCDataBean) t;
            List<String> list = new ArrayList<>();
            // Each char becomes its own entry, so the text "春眠" gives ["春", "眠"]; getText() must
            // not return null.
            for (int j = 0; j < lrcDataBean.getText().length(); j++) {
                list.add(String.valueOf(lrcDataBean.getText().charAt(j)));
            }
            // A new layout manager and child adapter are built on every bind, so each row always
            // gets a fresh character list.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setJustifyContent(JustifyContent.CENTER);
            RecycleLRCChildAdapter adapter = new RecycleLRCChildAdapter(mContext, list, childClickListener);
            holder.rcyLrcWord.setLayoutManager(layoutManager);
            holder.rcyLrcWord.setAdapter(adapter);
            // With mOrder 2, only row 2 draws its characters in the selected color, and every
            // other row is set back to unselected.
            if (mOrder == i) {
                adapter.setSelect(true);
            } else {
                adapter.setSelect(false);
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife.bind in the constructor fills these fields, so they are non-null once the
         * holder exists.
         */
        @BindView(R.id.rcy_lrc_word)
        RecyclerView rcyLrcWord;
        @BindView(R.id.list_item)
        RelativeLayout listItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
