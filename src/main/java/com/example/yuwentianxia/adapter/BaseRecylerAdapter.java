/*
 * Gives the list adapters a shared base that holds the item list, a page number and an
 * ItemClickListener, and reports the list size as the item count. Holder creation and binding are
 * forwarded to createSelfViewHolder and onBindSelfChildHolder in subclasses. Every position
 * reports TYPE_CHILD, so subclasses see a single view type. The list passed in is kept and changed
 * in place by setList, append and removeAt, and each of these redraws the whole list.
 */
package com.example.yuwentianxia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * 默认赋值Item
	 */
	protected static final int TYPE_DEFAULT = 0;
	/**
	 * 子项
	 */
	protected static final int TYPE_CHILD = 2;
	/**
	 * This is the same list object the caller passed to the constructor, so changes made here are
	 * visible to the caller and the other way round.
	 */
	List<T> items;
	public  int page;
	public ItemClickListener itemClickListener;

	@Override
	public int getItemViewType(int position) {
		return TYPE_CHILD;
	}

	public BaseRecylerAdapter(List<T> list, int page , ItemClickListener itemClickListener) {
		this.items = list;
		this.page = page;
		this.itemClickListener = itemClickListener;
	}

	/**
	 * 全部顶替
	 * @param list
	 */
	public void setList(List<T> list) {
		// Clearing first means that passing the adapter's own list empties it before addAll copies
		// from it.
		items.clear();
		items.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * 追加
	 * @param list
	 */
	public void append(List<T> list) {
		items.addAll(list);
		notifyDataSetChanged();
	}
	/**
	 * 删除
	 * @param i
	 */
	public void removeAt(int i) {
		items.remove(i);
		notifyDataSetChanged();
	}

	/**
	 * 获取
	 * @param i
	 * @return
	 */
	public T get(int i) {
		// An index at or past the end gives null instead of throwing; a negative index is still
		// handed to List.get.
		if (i < items.size())
			return  items.get(i);
		return  null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		int type = getItemViewType(position);
		switch (type) {
			case TYPE_CHILD:
				onBindSelfChildHolder(holder, position);
				break;
			default:
				onBindSelfChildHolder(holder, position);
				break;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return  createSelfViewHolder(parent, viewType);
	}

	/**
	 * 通过Datas返回大小
	 * @return
	 */
	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * 创建子项的Holder
	 * @param parent
	 * @param viewType
	 * @return
	 */
	public abstract RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType);
	/**
	 * 对子项进行Holder绑定
	 * @param holder
	 * @param position
	 */
	public abstract void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position);

	public View inflate(ViewGroup parent, int layoutId) {
		return  LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
	}

	/**
	 * 设置项的点击事件
	 * @param <T>
	 */
	public interface ItemClickListener<T> {
		void onItemClick(T t);
		void onItemDelete(T t, int position);
		void onItemCancel(T t, int position);
	}



}
