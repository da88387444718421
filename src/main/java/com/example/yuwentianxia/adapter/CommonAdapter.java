/*
 * Generic ListView adapter that keeps its own ArrayList of items and leaves filling each row to a
 * subclass's convert method. setData, append, addData and clearList change that list and call
 * notifyDataSetChanged so the ListView redraws. getView inflates mLayoutId only when no recycled
 * row is offered, and otherwise reuses the BaseViewHolder stored as the row's tag.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    /**
     * The constructor and setData copy the caller's elements into this list, so later changes to
     * the caller's list are not shown.
     */
    private List<T> mData = new ArrayList<T>();
    private LayoutInflater mInflater;
    private int mLayoutId;

    public CommonAdapter ( Context context, List<T> data, int layoutId ) {
        if ( data != null ) {
            this.mData.addAll(data);
        }
        this.mLayoutId = layoutId;
        this.mInflater = LayoutInflater.from(context);
    }

    public void clearList ( ) {
        if ( mData != null ) {
            mData.clear();
            this.notifyDataSetChanged();
        }
    }

    /**
     * A null list is ignored and keeps the current rows, while an empty list clears them.
     */
    public void setData ( List<T> data ) {
        if ( data != null ) {
            mData.clear();
            mData.addAll(data);
            this.notifyDataSetChanged();
        }
    }
    //设置索引data
    public void addData(T data,int selectpostion){
        if(data != null){
            mData.add(selectpostion, data);
            this.notifyDataSetChanged();
        }
    }

    public void append ( List<T> data ) {
        if ( data != null ) {
            mData.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount ( ) {
        return mData.size();
    }

    @Override
    public T getItem ( int position ) {
        T result = null;
        // Out-of-range positions return null rather than throwing, so convert can receive a null
        // item.
        if ( position >= 0 && position < getCount() ) {
            result = mData.get(position);
        }
        return result;
    }

    @Override
    public long getItemId ( int position ) {
        return position;
    }

    @Override
    public View getView ( int position, View convertView, ViewGroup parent ) {
        BaseViewHolder holder ;
        if ( convertView != null ) {
            holder = (BaseViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(mLayoutId, parent, false);
            holder = new BaseViewHolder(convertView);
        }
        // convert runs for fresh and recycled rows alike, so it must set every view it uses.
        convert(position, holder, getItem(position));
        return convertView;
    };
    protected abstract void convert ( int position, BaseViewHolder holder, T item );
}
