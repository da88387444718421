/*
 * Lists the shared study entries of one class and opens the detail page of a tapped entry. The
 * list machinery comes from BaseListActivity. This class supplies the adapter and fetches each
 * page with the class id added to the inherited pageFiled parameters. It reports the returned rows
 * through onLoadSuccess. A tap on an entry starts ShareStudyActivity with that entry as the "bean"
 * extra.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseListActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.ShareStudyAdapter;
import com.example.yuwentianxia.apis.ClassService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.banji.DaggerClassFenXiangComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.group.ShareStudyList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassFenXiangActivity extends BaseListActivity {
    private String mClessId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_class_fen_xiang);
        ButterKnife.bind(this);
        // The adapter is created before super.onCreate, so the field is already set when the base
        // class's onCreate runs.
        setAdapter();
        super.onCreate(savedInstanceState);
        // Read from the intent after super.onCreate; loadData copies it into the request as
        // classId.
        mClessId = getIntent().getStringExtra("classId");
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerClassFenXiangComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }
    @Override
    public void loadData(boolean refresh) {
        pageFiled.put("classId",mClessId);
        // The double cast turns pageFiled into the Map<String, Object> that the service method
        // takes.
        retrofit.create(ClassService.class).getShareStudyList((Map<String, Object>) (Map) pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<ShareStudyList>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<ShareStudyList>> listBaseBean) {
                        if (listBaseBean.getSuccess()) {
                            // total is set to the number of rows in this response.
                            total = listBaseBean.getRows().size();
                            onLoadSuccess(listBaseBean.getRows(), refresh, listBaseBean.getRows().size());
                        }
                    }
                });
    }

    @Override
    public void onChildItemClick(Object data) {
        // The cast assumes the adapter only reports ShareStudyList items.
        ShareStudyList studyList = (ShareStudyList) data;
        //跳转分享学习详情页面
        Intent intent = new Intent(ClassFenXiangActivity.this, ShareStudyActivity.class);
        intent.putExtra("bean", studyList);
        startActivity(intent);
        setActivityInAnim();

    }

    @Override
    public void setAdapter() {
        adapter = new ShareStudyAdapter(this, new ArrayList(), 0, this);
    }
    @OnClick(R.id.iv_wdbj_back)
    public void onViewClicked() {
        finish();
        setActivityOutAnim();
    }
}
