/*
 * Lists every comment of one class, for the id passed in the intent, inside the paged list screen
 * that BaseListActivity provides. onCreate sets the layout, creates the comment adapter and stores
 * the id in pageFiled before handing over to the base class. loadData then sends pageFiled as the
 * query to getBanJiPingLun on an IO thread, and on the main thread hands the rows to onLoadSuccess
 * with the isRefresh flag it was given.
 */
package com.example.yuwentianxia.ui.activity.classmessage;

import android.os.Bundle;

import com.example.yuwentianxia.BaseListActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.PingLunMoreListAdapter;
import com.example.yuwentianxia.apis.ClassService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.group.DaggerClassCommentComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.CoursePingLunBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassCommentMoreActivity extends BaseListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_class_comment_more);
        setAdapter();
        // pageFiled is the parameter map that loadData sends, so the id has to be in it before any
        // load runs.
        pageFiled.put("id", getIntent().getStringExtra("id"));
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerClassCommentComponent
                .builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }


    @Override
    public void setAdapter() {
        adapter = new PingLunMoreListAdapter<>(this, new ArrayList(),0,this);
    }

    @Override
    public void onChildItemClick(Object o) {
    }


    @Override
    public void loadData(boolean isRefresh) {
        // The raw-type double cast only changes the map's static generic type to fit the service
        // signature; the same map object is passed.
        retrofit.create(ClassService.class).getBanJiPingLun((Map<String, Object>) (Map) pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<CoursePingLunBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<CoursePingLunBean>> baseBean) {
                        if (baseBean.getSuccess()) {
                            // records and total both take this response's row count, so 7 rows
                            // gives 7 and 7; an unsuccessful response leaves them and the list
                            // untouched.
                            records = baseBean.getRows().size();
                            total = baseBean.getRows().size();
                            onLoadSuccess(baseBean.getRows(), isRefresh, records);
                        }
                    }
                });

    }

}
