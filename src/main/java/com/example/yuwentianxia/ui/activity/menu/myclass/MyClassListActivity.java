/*
 * Shows the user's classes in a list and opens a class's main screen when one is tapped. loadData
 * requests the class list through the injected Retrofit and hands the rows to the base list
 * activity's onLoadSuccess on the main thread. A class screen is started with request code 1. When
 * it returns with result code 1, the page counter is reset and the list is fetched again.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseListActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.MyStudyClassListAdapter;
import com.example.yuwentianxia.apis.ClassService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.banji.DaggerMyClassListComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.group.WoDeBanJiList;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyClassListActivity extends BaseListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_class_list);
        ButterKnife.bind(this);
        // The adapter is assigned before super.onCreate runs, so it already exists during the base
        // class's setup.
        setAdapter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // The appComponent argument is not used; the component is built from getAppComponent()
        // instead.
        DaggerMyClassListComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    public void loadData(final boolean isRefresh) {
        ClassService classService = retrofit.create(ClassService.class);
        classService.getBanJiList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<WoDeBanJiList>>>(MyClassListActivity.this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<WoDeBanJiList>> data) {
                        // The class list is not paged, so it always replaces the current items
                        onLoadSuccess(data.getRows(), true, 1);
                    }
                });
    }

    @Override
    public void onChildItemClick(Object o) {
        Intent intent = new Intent(this, ClassMainActivity.class);
        // The tapped item must be a WoDeBanJiList, or the cast throws; its id is passed under the
        // key "id".
        intent.putExtra("id", ((WoDeBanJiList) o).getId());
        startActivityForResult(intent, 1);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        adapter = new MyStudyClassListAdapter<>(this, new ArrayList<>(), 0, MyClassListActivity.this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
        setActivityOutAnim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Both codes must be 1; any other result, including a cancelled return, leaves the list as
        // it is.
        if (requestCode == 1 && resultCode == 1) {
            pageFiled.put("page", 0);
            loadData(true);
        }
    }
}
