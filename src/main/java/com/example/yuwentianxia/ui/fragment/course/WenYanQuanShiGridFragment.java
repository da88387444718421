/*
 * Shows WenYanQuanShiBean items as a grid using BaseGridListFragment and opens a detail screen
 * when an item is tapped. onCreateView installs the adapter and inflates the layout; loadData
 * hands a fixed one-item list to onLoadSuccess; onChildItemClick starts
 * WenYanQuanShiDetailActivity with the tapped item's id.
 */
package com.example.yuwentianxia.ui.fragment.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.example.yuwentianxia.BaseGridListFragment;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RecycleTBJCListAdapter;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.data.course.wenyan.WenYanQuanShiBean;
import com.example.yuwentianxia.ui.activity.course.wyqs.WenYanQuanShiDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class WenYanQuanShiGridFragment extends BaseGridListFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each view creation replaces the adapter field with a new, empty adapter.
        setAdapter();
        View view = inflater.inflate(R.layout.fragment_wen_yan_quan_shi_grid, container, false);
        return view;
    }
    @Override
    public void loadData(boolean isLoadMore) {
        // Ignores isLoadMore: every call builds the same single entry named "ceshi" with id "0".
        List<WenYanQuanShiBean> lists=new ArrayList<>();
        WenYanQuanShiBean wenYanQuanShiBean =new WenYanQuanShiBean();
        wenYanQuanShiBean.setCourseName("ceshi");
        wenYanQuanShiBean.setId("0");
        lists.add(wenYanQuanShiBean);
        onLoadSuccess(lists,true,1);
    }

    @Override
    public void onChildItemClick(Object obj) {
        // obj has to be a WenYanQuanShiBean; any other type throws ClassCastException.
        WenYanQuanShiBean bookDetailsBean = (WenYanQuanShiBean) obj; //详情bean

        // The detail screen loads the entry named by the "id" extra.
        Intent intent = new Intent(getActivity(), WenYanQuanShiDetailActivity.class);
        intent.putExtra("id", bookDetailsBean.getId());
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAppComponent(AppComponent appComponent) {

    }

    @Override
    public void setAdapter() {
        // The adapter starts with an empty list and receives this fragment as its last argument.
        adapter = new RecycleTBJCListAdapter(getActivity(), new ArrayList<>(), 0, this);

    }
}
