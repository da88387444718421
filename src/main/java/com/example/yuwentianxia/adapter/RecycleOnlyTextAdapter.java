/*
 * Lists course names as plain text rows, coloring each one by its own isSelect flag. Row clicks go
 * to the optional Click callback as a position, not to the base item listener, so callers map the
 * position back to their own list. The callback has to be set before rows bind, because the
 * listener is attached only during binding.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.course.CourseBean;

import java.util.List;

public class RecycleOnlyTextAdapter extends BaseRecylerAdapter<CourseBean> {
    private Context context;
    private List<CourseBean> courseBeans;
    private Click click;

    public interface Click {
        void click(int postion);
    }

    public void setClick(Click click) {
        this.click = click;
    }

    public RecycleOnlyTextAdapter(Context context, List<CourseBean> list, int layoutResId, ItemClickListener itemClickListener) {
        super(list, layoutResId, itemClickListener);
        this.context = context;
        this.courseBeans = list;
    }


    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_only_text, parent, false);
        return new OnlyTextHolder(view);
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof OnlyTextHolder) {
            OnlyTextHolder holder = (OnlyTextHolder) viewHolder;
            holder.onlyTextName.setText(courseBeans.get(position).getName());
            // Selection is stored in each CourseBean, so a change only shows after a rebind, such
            // as through setList or notifyDataSetChanged.
            if (courseBeans.get(position).isSelect()) {
                holder.onlyTextName.setTextColor(context.getResources().getColor(R.color.lizi_select));
            } else {
                holder.onlyTextName.setTextColor(context.getResources().getColor(R.color.un_lizi_select));
            }

        }
        // The listener captures the bind position, and it is attached only when a Click has been
        // set.
        if (click != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   click.click(position);
                }
            });
        }


    }

    @Override
    public void setList(List<CourseBean> list) {
        this.courseBeans = list;
        notifyDataSetChanged();
    }

    public class OnlyTextHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife.bind in the constructor fills this field, so it is non-null once the holder
         * exists.
         */
        @BindView(R.id.only_text_name)
        public TextView onlyTextName;

        public OnlyTextHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
