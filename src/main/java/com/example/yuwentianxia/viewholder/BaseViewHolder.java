/*
 * Caches the child views of one list row. The constructor stores the holder as the row's tag, so
 * an adapter can get it back with getTag when the row is recycled. getView looks up each id once
 * and keeps the result, and the setters return this so calls can be chained.
 */
package com.example.yuwentianxia.viewholder;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * ListView 通用的 ViewHolder。构造时把自己设为 convertView 的 tag，
 * 子控件按 id 查找一次后缓存。
 */
public class BaseViewHolder {
    /**
     * Keyed by view id; the entries live as long as the holder, which is reused along with the
     * row.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public BaseViewHolder(View convertView) {
        this.mConvertView = convertView;
        // Replaces any tag the row already had.
        convertView.setTag(this);
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 按 id 取子控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // An id that is not found stores null, so it is looked up again on the next call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: a mismatched type throws ClassCastException at the caller's
        // assignment, and an id that is not found makes the setters throw NullPointerException.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * visibility：View.VISIBLE / View.INVISIBLE / View.GONE
     */
    public BaseViewHolder setVisible(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    /**
     * color 为颜色值（不是资源 id）
     */
    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * colorRes 为颜色资源 id
     */
    public BaseViewHolder setTextColorContext(int viewId, int colorRes, Activity activity) {
        TextView view = getView(viewId);
        // colorRes is resolved to a colour value through the activity. Passing a raw colour such
        // as 0xFF000000 here instead of a resource id fails the resource lookup.
        view.setTextColor(ContextCompat.getColor(activity, colorRes));
        return this;
    }

    /**
     * 背景设为 drawable 资源
     */
    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * 背景设为颜色资源 colorRes 的颜色
     */
    public BaseViewHolder setBackgroundColorRs(Activity activity, int viewId, int colorRes) {
        View view = getView(viewId);
        // As with the text colour, colorRes must be a colour resource id, not a colour value.
        view.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        return this;
    }
}
