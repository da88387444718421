/*
 * Shows a row of selectable indicator items and tracks one selected index in mSelectedItem.
 * onBindViewHolder checks a row's RadioButton only when its index equals that value. For
 * OptionsBean items it also sets the name, divider and arrow. A tap stores the new index, tells
 * the listener and rebinds every row, so only the tapped item stays checked. setSelectedItem
 * changes the index and rebinds the same way but does not call the listener.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.OptionsBean;

import java.util.List;

public class HSelectIndicatorAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<T> items;
    private LayoutInflater inflater;
    private Context context;
    private View view;
    private PublishCourseClickListener publishCourseClickListener;
    /**
     * Read only when a holder is created, so setItemClickListener has to be called before rows are
     * first laid out. Holders created earlier keep a null listener.
     */
    private PublishCourseClickListener listener;
    /**
     * A value outside 0 to size minus one leaves every row unchecked.
     */
    private int mSelectedItem;

    public HSelectIndicatorAdapter(Context context, List<T> list, int selectedItem) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = list;
        this.mSelectedItem = selectedItem;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        view = inflater.inflate(R.layout.list_item_h_select_indicator, viewGroup, false);
        return new MyHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder myHolder, int i) {
        myHolder.setIsRecyclable(false);
        MyHolder holder = (MyHolder) myHolder;
        T t = items.get(i);
        if (t instanceof OptionsBean) {
            OptionsBean bean = (OptionsBean) t;
            holder.tv_study_name.setText(bean.getName());

            // Every item except the last shows the divider. With three items, rows 0 and 1 show it
            // and row 2 hides it.
            if (i < items.size() - 1) {
                holder.v_divider.setVisibility(View.VISIBLE);
            } else {
                holder.v_divider.setVisibility(View.GONE);
            }

            // Type 0 hides the arrow but keeps its space, type 1 shows the down image and type 2
            // the top image. Any other type leaves the arrow as it was inflated.
            switch (bean.getType()) {
                case 0:
                    holder.iv_arrows.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    holder.iv_arrows.setVisibility(View.VISIBLE);
                    holder.iv_arrows.setImageResource(R.mipmap.gkk_select_down);
                    break;
                case 2:
                    holder.iv_arrows.setVisibility(View.VISIBLE);
                    holder.iv_arrows.setImageResource(R.mipmap.gkk_select_top);
                    break;
            }
        }
        holder.getStudyName().setChecked(i == mSelectedItem);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private PublishCourseClickListener mItemListener;
        /**
         * These initializers run after super() and read the adapter's view field.
         * onCreateViewHolder sets that field to the newly inflated row just before constructing
         * the holder, so the lookups land inside that row.
         */
        private RadioButton tv_study_name = view.findViewById(R.id.tv_study_name);
        private View v_indicator = view.findViewById(R.id.v_indicator);
        private View v_divider = view.findViewById(R.id.v_divider);
        private ImageView iv_arrows = view.findViewById(R.id.iv_arrows);

        public MyHolder(View itemView, PublishCourseClickListener listener) {
            super(itemView);
            this.mItemListener = listener;
            tv_study_name.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // While the data is being changed the position is NO_POSITION, and taps in that window
            // are ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mSelectedItem = position;
            if (mItemListener != null) {
                mItemListener.onItemClick(items.get(mSelectedItem), mSelectedItem);
            }
            notifyDataSetChanged();
        }

        RadioButton getStudyName() {
            return tv_study_name;
        }
    }

    public interface PublishCourseClickListener<T> {
        void onItemClick(T t, int position);

    }

    public void setItemClickListener(PublishCourseClickListener listener) {
        this.listener = listener;
    }


    public void setSelectedItem(int selectedItem) {
        this.mSelectedItem = selectedItem;
        notifyDataSetChanged();
    }
}
