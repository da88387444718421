/*
 * Comment tab built on BaseListFragment. onCreateView installs an empty PingLunMoreListAdapter,
 * then inflates the layout. loadData, onChildItemClick and initView have empty bodies, so this
 * class fetches and handles nothing itself.
 */
package com.example.yuwentianxia.ui.fragment.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.example.yuwentianxia.BaseListFragment;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.PingLunMoreListAdapter;
import com.example.yuwentianxia.component.AppComponent;

import java.util.ArrayList;

/**
 * desc   : 课程->评论
 */
public class CourseEvaluateFragment extends BaseListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // It can run before the view exists because it only assigns the inherited adapter field
        // and touches no views.
        setAdapter();
        View view = inflater.inflate(R.layout.fragment_course_evaluate, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setClickable(true);

        initView();
    }

    @Override
    public void setAppComponent(AppComponent appComponent) {

    }

    @Override
    public void setAdapter() {
        // The list starts empty, and loadData adds nothing to it.
        adapter = new PingLunMoreListAdapter<>(getActivity(), new ArrayList<>(), 0, this);
    }

    private void initView() {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void onChildItemClick(Object data) {

    }
}
