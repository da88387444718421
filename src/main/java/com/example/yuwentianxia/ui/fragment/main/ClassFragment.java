/*
 * Lists the user's classes page by page under a horizontal grade tab row, and opens a class screen
 * chosen by the class's status when one is tapped. onCreateView creates the list adapter and binds
 * views. initView shows or hides the title anchor and fills the tab row. loadData fetches pages on
 * an IO thread and hands rows to the base class on the main thread. retrofit is set by the
 * injection in setAppComponent, and the unbinder saved at bind time is released in onDestroyView.
 */
package com.example.yuwentianxia.ui.fragment.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yuwentianxia.BaseListFragment;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.BJListAdapter;
import com.example.yuwentianxia.adapter.CommentHKeMuSelectAdapter;
import com.example.yuwentianxia.apis.ClassService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.group.DaggerClassComponent;
import com.example.yuwentianxia.data.group.ClassListBean;
import com.example.yuwentianxia.data.group.ClassListStructure;
import com.example.yuwentianxia.data.test.GradeBean;
import com.example.yuwentianxia.ui.activity.classmessage.ClassDetailActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.ClassMainActivity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 班级
 */
public class ClassFragment extends BaseListFragment {
    /**
     * Saved from ButterKnife.bind so onDestroyView can clear the bound views; it is null until
     * onCreateView has run.
     */
    Unbinder unbinder;

    @BindView(R.id.v_title_anchor)
    View vTitleAnchor;

    @BindView(R.id.rcl_bj_tab)
    RecyclerView rclBjTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_class, container, false);
        // A clickable root consumes touches, so they do not reach views below this fragment.
        v.setClickable(true);
        // The adapter does not use the bound views, so creating it before binding is fine.
        setAdapter();
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // On KITKAT (API 19) and later the anchor is visible. Below that it is set to GONE, so it
        // takes no space in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            vTitleAnchor.setVisibility(View.VISIBLE);
        else
            vTitleAnchor.setVisibility(View.GONE);

        // 年级列表
        List<GradeBean> list = new ArrayList<>();
        // The tab list holds a single entry, named 全部, at index 0.
        GradeBean gradeBeanAll = new GradeBean();
        gradeBeanAll.setName("全部");
        list.add(0, gradeBeanAll);

        CommentHKeMuSelectAdapter bjTabAdapter = new CommentHKeMuSelectAdapter<>(getActivity(), list, 0);
        // Horizontal with reverseLayout false, so tabs run left to right.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rclBjTab.setLayoutManager(linearLayoutManager);
        rclBjTab.setAdapter(bjTabAdapter);
        bjTabAdapter.setItemClickListener(new CommentHKeMuSelectAdapter.PublishCourseClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                GradeBean gradeBean = (GradeBean) data;
            }
        });
    }

    /***
     * 请求列表数据
     */
    @Override
    public void loadData(boolean isRefresh) {
        // The request runs on Schedulers.io and its result is observed on the main thread, so
        // onSuccess can update the adapter.
        retrofit.create(ClassService.class).getClassListData(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ClassListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(ClassListStructure result) {
                        if (result.getSuccess()) {
                            // records and total are both set from classTotal before onLoadSuccess,
                            // so the base class sees the server's count for this response. A
                            // response with success false changes neither value and loads no rows.
                            records = result.getClassTotal();
                            total = result.getClassTotal();
                            onLoadSuccess(result.getClassRows(), isRefresh, records);
                        }
                    }
                });
    }


    @Override
    public void onChildItemClick(Object data) {
        ClassListBean classListBean = (ClassListBean) data;
        Intent intent = null;
        // Status 1, 2 or 3 opens ClassDetailActivity, and status 4 opens ClassMainActivity, each
        // with the class id as the extra id. Any other status does nothing on tap. For example,
        // status 2 goes to the detail screen.
        switch (classListBean.getStatus()) {
            case 1:
            case 2:
            case 3:
                intent = new Intent(getActivity(), ClassDetailActivity.class);
                intent.putExtra("id", classListBean.getId());
                startActivity(intent);
                // This setActivityInAnim is the fragment's own, inherited from the base class,
                // unlike HuoDongMainFragment, which calls the host activity's.
                setActivityInAnim();
                break;
            case 4:
                intent = new Intent(getActivity(), ClassMainActivity.class);
                intent.putExtra("id", classListBean.getId());
                startActivity(intent);
                setActivityInAnim();
                break;
        }
    }

    @Override
    public void setAdapter() {
        // The list starts empty and rows are added as pages load.
        adapter = new BJListAdapter<>(getActivity(), new ArrayList<>(), 0, this);
    }

    @Override
    public void setAppComponent(AppComponent appComponent) {
        // Builds the component from getAppComponent() and injects retrofit and
        // userSharedPreferences into this fragment.
        DaggerClassComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super. Unbinding again without a new bind would throw IllegalStateException.
        unbinder.unbind();
    }
}
