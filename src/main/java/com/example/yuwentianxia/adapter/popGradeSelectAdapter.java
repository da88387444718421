/*
 * Shows a single-choice list of grade options as radio buttons, with mSelectedItem as the one
 * checked index. A tap on a row's button stores that row's adapter position as selected and
 * reports the item and position to the listener. It then redraws all rows so that only the new
 * index stays checked. ClassHourBean items show their name; items of other types keep the layout's
 * own text.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.group.ClassHourBean;

import java.util.List;

public class popGradeSelectAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<T> items;
    private LayoutInflater inflater;
    private Context context;
    private View view;
    private int mSelectedItem;

    private PublishCourseClickListener listener;
    private PublishCourseClickListener publishCourseClickListener;

    public popGradeSelectAdapter(Context context, List<T> items , int selectedItem) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.mSelectedItem = selectedItem;
    }

    public interface PublishCourseClickListener<T> {
        void onItemClick(T item, int position);
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = inflater.inflate(R.layout.list_item_select_grade, parent, false);
        // Each holder copies the listener that is set at the moment it is created, so
        // setItemClickListener must be called before the rows are first built.
        return new MyHolder(view, listener);
    }

    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private PublishCourseClickListener mItemListener;
        /**
         * This initializer reads the adapter's view field, which onCreateViewHolder assigns just
         * before it constructs the holder. A MyHolder created any other way would look up the
         * button in whichever row was inflated last.
         */
        private RadioButton tv_grade_type = view.findViewById(R.id.tv_grade_type);

        public MyHolder(View itemView, PublishCourseClickListener itemListener) {
            super(itemView);
            this.mItemListener = itemListener;
            tv_grade_type.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the row is being removed or is not yet laid out, so the tap is
            // ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mSelectedItem = position;
            if (mItemListener != null) {
                mItemListener.onItemClick(items.get(mSelectedItem), mSelectedItem);
            }
            notifyDataSetChanged();
        }

        RadioButton getTvGradeType() {
            return tv_grade_type;
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        MyHolder myHolder = (MyHolder) holder;
        Object obj = items.get(position);
        if (obj instanceof ClassHourBean){
            ClassHourBean bean = (ClassHourBean) obj;
            myHolder.tv_grade_type.setText(bean.getName());
        }

        myHolder.getTvGradeType().setChecked(position == mSelectedItem);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(PublishCourseClickListener clickListener) {
        listener = clickListener;
    }

    /**
     * This only stores the index; the caller must refresh the adapter before the check marks
     * change.
     */
    public void setSelectedItem(int selectedItem) {
        mSelectedItem = selectedItem;
    }
}
