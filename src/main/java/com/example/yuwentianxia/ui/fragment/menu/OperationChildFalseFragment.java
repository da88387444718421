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
import com.example.yuwentianxia.component.mine.banji.DaggerClassZuoYeFalseComponent;
import com.example.yuwentianxia.data.group.ClassWordListStructure;
import com.example.yuwentianxia.data.group.ClassWorkBean;
import com.example.yuwentianxia.ui.activity.menu.myclass.CeShiMainActivity;

import java.util.ArrayList;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 进行中的作业
 */
public class OperationChildFalseFragment extends BaseListFragment {
    /**
     * Filled from the classId argument in initView and sent with every page request.
     */
    private String mClassId;
    private String mName;
    private String mPic;
    private String mclName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setAdapter();
        return inflater.inflate(R.layout.fragment_operation, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // getArguments() must be non-null; a missing key just leaves its field null.
        mClassId = getArguments().getString("classId");
        mName = getArguments().getString("mName");
        mclName = getArguments().getString("mclName");
        mPic = getArguments().getString("mPic");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground, including coming back from CeShiMainActivity, reloads
        // from the first page with isRefresh true.
        loadData(true);
    }

    @Override
    public void loadData(boolean isRefresh) {
        pageFiled.put("classId", mClassId);
        pageFiled.put("status", "TODO");
        retrofit.create(ClassService.class).
                getClassWorkList((Map<String, Object>) (Map) pageFiled).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<ClassWordListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(ClassWordListStructure bean) {
                        // An unsuccessful response is ignored. On success, count serves both as
                        // total and as the record count given to onLoadSuccess.
                        if (bean.getSuccess()) {
                            total = bean.getCount();
                            onLoadSuccess(bean.getRows(), isRefresh, bean.getCount());
                        }
                    }
                });
    }

    @Override
    public void setAdapter() {
        adapter = new OperationListAdapter<ClassWorkBean>(getActivity(), new ArrayList(), 0, this, "TODO");
    }

    @Override
    public void setAppComponent(AppComponent appComponent) {
        // Fills userSharedPreferences and retrofit through a component built on getAppComponent();
        // the passed argument is not used.
        DaggerClassZuoYeFalseComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    public void onItemClick(Object o) {
        ClassWorkBean bean = (ClassWorkBean) o;
        // The homework id is passed as id, together with type zuoye.
        Intent intent = new Intent(getActivity(), CeShiMainActivity.class);
        intent.putExtra("type", "zuoye");
        intent.putExtra("id", bean.getId());
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void onChildItemClick(Object o) {

    }

}
