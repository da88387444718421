/*
 * Lists grade entries in a ListView and hands the tapped entry and its index to a listener before
 * closing. setData and setOnItemClickListener only store fields, and onCreateView reads them once.
 * Both therefore have to be called before the view is created to take effect. Each row shows its
 * item's getName() value.
 */
package com.example.yuwentianxia.ui.fragment.self;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.data.test.GradeBean;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 年级选择弹窗：列出年级，点击后回调所选项并关闭。
 */
public class GradeSelectDialogFragment<T extends GradeBean> extends DialogFragment {
    private List<T> data = new ArrayList<>();
    private TestSelectItemListener listener;

    public interface TestSelectItemListener {
        void onItemClick(Object item, int position);
    }

    /**
     * A null list is ignored and the current list, empty at first, is kept. A non-null list is
     * stored as given and shared with the adapter.
     */
    public void setData(List<T> data) {
        if (data != null) {
            this.data = data;
        }
    }

    public void setOnItemClickListener(TestSelectItemListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_grade_select_dialog, container, false);
        ListView lvGrade = view.findViewById(R.id.lv_grade_select);
        lvGrade.setAdapter(new CommonAdapter<T>(getActivity(), data, R.layout.list_item_grade_select) {
            @Override
            protected void convert(int position, BaseViewHolder holder, T item) {
                holder.setText(R.id.tv_grade, item.getName());
            }
        });
        lvGrade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position indexes the same list that backs the adapter, so tapping the third row
                // passes data.get(2) and 2. The listener is called before the dialog is dismissed.
                if (listener != null) {
                    listener.onItemClick(data.get(position), position);
                }
                dismiss();
            }
        });
        return view;
    }
}
