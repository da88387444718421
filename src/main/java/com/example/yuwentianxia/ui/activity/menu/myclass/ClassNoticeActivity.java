/*
 * Shows the paged list of notices for one class, whose id arrives as the "classId" intent extra.
 * The base list activity drives paging through loadData, which fetches a page from ClassService on
 * an IO thread. Back on the main thread it stamps each notice with the class name from the
 * "mclName" extra and hands the list to onLoadSuccess. Tapping a notice opens
 * ClassNoticeDetailActivity with that notice's id, and both ways of leaving return result code 1.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseListActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.ClassNoticeListAdapter;
import com.example.yuwentianxia.apis.ClassService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.banji.DaggerClassNoticeComponent;
import com.example.yuwentianxia.data.group.ClassNoticeList;
import com.example.yuwentianxia.data.group.NoticeListStructure;
import com.example.yuwentianxia.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassNoticeActivity extends BaseListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set, views bound and the adapter created before super.onCreate, so the
        // base class's onCreate already finds the adapter assigned.
        setContentView(R.layout.activity_class_notice);
        ButterKnife.bind(this);

        setAdapter();
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void injectComponent(AppComponent mAppComponent) {
        DaggerClassNoticeComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void loadData(final boolean loadmore) {
        // classId is put into the shared paging parameters again on every call, so it goes with
        // each page request; the cast through raw Map lets pageFiled pass where Map<String,
        // Object> is expected.
        pageFiled.put("classId",getIntent().getStringExtra("classId"));
        retrofit.create(ClassService.class).getNoticeList((Map<String, Object>) (Map) pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NoticeListStructure>(this, false) {

                    @Override
                    public void onSuccess(NoticeListStructure structure) {
                        // When getSuccess is false, onLoadSuccess is never called for this page
                        // and the callback simply ends.
                        if (structure.getSuccess()) {
                            // records and total both take the server's total count; records is the
                            // value handed to onLoadSuccess.
                            records = structure.getTotal();
                            total=structure.getTotal();
                            List<ClassNoticeList> list = new ArrayList<ClassNoticeList>();
                            for (ClassNoticeList classList : structure.getRows()) {
                                // Each row's class name is overwritten with the caller's "mclName"
                                // extra before the row is added.
                                classList.setClassName(getIntent().getStringExtra("mclName"));
                                list.add(classList);
                            }
                            onLoadSuccess(list,loadmore, records);

                        }
                    }
                });
    }

    @Override
    public void onChildItemClick(Object o) {
        // Taps arriving too soon after a previous one are ignored, so a double tap opens the
        // detail screen once.
        if (!ButtonUtils.isFastDoubleClick()) {
            ClassNoticeList note = (ClassNoticeList) o;
            Intent intent = new Intent(ClassNoticeActivity.this, ClassNoticeDetailActivity.class);
            intent.putExtra("id", note.getId());
            startActivity(intent);
            setActivityInAnim();
        }
    }


    @Override
    public void setAdapter() {
        adapter = new ClassNoticeListAdapter(this, new ArrayList(), 0, this);
    }

    @Override
    public void onBackPressed() {
        // Result code 1 goes back to the launching screen here and in the back-button handler
        // below.
        setResult(1);
        finish();
        setActivityOutAnim();
    }



    @OnClick(R.id.iv_gg_back)
    public void onViewClicked() {
        setResult(1);
        finish();
        setActivityOutAnim();
    }
}
