/*
 * Lists a class's finished homework, requesting status DONE from ClassService.getClassWorkList and
 * showing pages in an OperationListAdapter in DONE mode. The class id is read from the arguments
 * in onViewCreated, and the first page is reloaded on each onResume. Tapping a row opens
 * CeShiAnswerDetailActivity with the homework id as trainId and type jiexi.
 */
package com.example.yuwentianxia.ui.fragment.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.example.yuwentianxia.BaseListFragment;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.OperationListAdapter;
import com.example.yuwentianxia.apis.ClassService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.banji.DaggerClassZuoYeTrueComponent;
import com.example.yuwentianxia.data.group.ClassWordListStructure;
import com.example.yuwentianxia.data.group.ClassWorkBean;
import com.example.yuwentianxia.ui.activity.menu.myclass.CeShiAnswerDetailActivity;

import java.util.ArrayList;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 结束的作业
 */

public class OperationChildTrueFragment extends BaseListFragment {

    private String mclName;
    private String mPic;
    /**
     * Read from the classId argument and sent with every page request.
     */
    private String mClassId;
    private String mName;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_operation, container, false);
        setAdapter();
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page every time the fragment resumes, including after the detail
        // screen closes.
        loadData(true);
    }

    private void initView() {
        // getArguments() must be non-null; a missing classId leaves the field null.
        mClassId = getArguments().getString("classId");
    }

    @Override
    public void loadData(boolean isRefresh) {
        pageFiled.put("classId", mClassId);
        // DONE selects finished homework; put replaces the previous classId and status in the
        // shared paging map.
        pageFiled.put("status", "DONE");
        retrofit.create(ClassService.class).
                getClassWorkList((Map<String, Object>) (Map) pageFiled).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<ClassWordListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(ClassWordListStructure bean) {
                        // A failed response is ignored; count serves both as total and as the
                        // record count given to onLoadSuccess.
                        if (bean.getSuccess()) {
                            total = bean.getCount();
                            onLoadSuccess(bean.getRows(), isRefresh, bean.getCount());
                        }
                    }
                });

    }

    @Override
    public void setAdapter() {
        // The DONE mode matches the status sent in loadData.
        adapter = new OperationListAdapter<ClassWorkBean>(getActivity(), new ArrayList(), 0, this, "DONE");
    }

    @Override
    public void setAppComponent(AppComponent appComponent) {
        // Fills userSharedPreferences and retrofit through a component built on getAppComponent();
        // the passed argument is not used.
        DaggerClassZuoYeTrueComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    public void onItemClick(Object o) {
        ClassWorkBean bean = (ClassWorkBean) o;

        Intent intent = new Intent(getActivity(), CeShiAnswerDetailActivity.class);
        // The id goes under trainId here, whereas the in-progress list passes it as id.
        intent.putExtra("trainId", bean.getId());
        intent.putExtra("type", "jiexi");
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void onChildItemClick(Object o) {

    }
}
