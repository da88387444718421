/*
 * Renders a list of ZiYuanLiZi entries as text chips and styles each one as selected or unselected
 * from its isSelect flag. Data comes from the constructor or from setZiYuanLiZis, which swaps the
 * whole list and redraws every row. A listener set through setOnItemClick receives the tapped
 * position and that entry's content.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.course.ziyuan.ZiYuanLiZi;

import java.util.List;

public class ZiYuanLiZiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context ;
    private List<ZiYuanLiZi> ziYuanLiZis;

    private OnItemClick click;


    public ZiYuanLiZiAdapter(Context context, List<ZiYuanLiZi> ziYuanLiZis) {
        this.context = context;
        this.ziYuanLiZis = ziYuanLiZis;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lizi_list_item,parent,false);
        return new LiZiHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LiZiHolder){
            // Selection only changes the background drawable and the text colour. The adapter
            // never changes the flags itself, so the caller must update isSelect and refresh the
            // list to move the highlight.
            if (ziYuanLiZis.get(position).isSelect()){
                ((LiZiHolder)holder).lizi.setBackgroundResource(R.drawable.drawable_lizi_select);
                ((LiZiHolder)holder).lizi.setTextColor(context.getResources().getColor(R.color.lizi_select));
            }else{
                ((LiZiHolder)holder).lizi.setBackgroundResource(R.drawable.drawable_lizi_un_select);
                ((LiZiHolder)holder).lizi.setTextColor(context.getResources().getColor(R.color.un_lizi_select));
            }
            ((LiZiHolder)holder).lizi.setText(ziYuanLiZis.get(position).getText());

            // The listener is attached only if click is already set at bind time, so setting it
            // after rows are bound has no effect until they are bound again. The handler passes
            // getContent, not the displayed getText.
            if (click != null){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        click.itemClick(position, ziYuanLiZis.get(position).getContent());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return ziYuanLiZis.size();
    }

    public void setZiYuanLiZis(List<ZiYuanLiZi> ziYuanLiZis) {
        this.ziYuanLiZis = ziYuanLiZis;
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick click){
        this.click = click;
    }

    private class LiZiHolder extends RecyclerView.ViewHolder{
        public TextView lizi;
        public LiZiHolder(@NonNull View itemView) {
            super(itemView);
            lizi = itemView.findViewById(R.id.lizi);
        }
    }

    public interface OnItemClick{
        void itemClick(int position, String text);
    }
}
