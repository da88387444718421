/*
 * Shows one module's learning report over a date range passed in the starting Intent, as a list
 * grouped by time key. initView reads the extras, fills the header texts and starts the first
 * load. loadData puts the range, module id and a page size of 10 into the base class's shared
 * pageFiled map. It then calls UserService.getReportDetail on an IO thread and turns each returned
 * row into per-key ReportDetailMessageBean items. Those items go to BaseListActivity.onLoadSuccess
 * on the main thread.
 */
package com.example.yuwentianxia.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.yuwentianxia.BaseListActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RecycleLearningReportAdapter;
import com.example.yuwentianxia.apis.UserService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.my.DaggerLearningReportDetailComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.user.sign.ReportDetailListBean;
import com.example.yuwentianxia.data.user.sign.ReportDetailMessageBean;
import com.example.yuwentianxia.utils.FastJsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LearningReportDetailActivity extends BaseListActivity {


    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_time)
    TextView tvCourseTime;
    private String startDate, endDate, modelId, moduleName;

    @Override
    public void onChildItemClick(Object o) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_learning_report_detail);
        ButterKnife.bind(this);
        // The adapter is created before super.onCreate, so it already exists when the base class's
        // onCreate runs; initView runs afterwards and starts the first request.
        setAdapter();
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerLearningReportDetailComponent.builder().appComponent(getAppComponent())
                .build().inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back-key press finishes the screen with the exit animation; the method returns
        // false for every key, the handled back press included.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            finish();
            setActivityOutAnim();
        }
        return false;
    }


    private void initView() {
        // Removing the header child from the swipe layout leaves this list without a
        // pull-to-refresh header view.
        swipeToLoadLayout.removeView(findViewById(R.id.swipe_refresh_header));
        Intent intent = getIntent();
        startDate = intent.getStringExtra("startTime");
        endDate = intent.getStringExtra("endTime");
        // The module id is read from the "moduleId" extra; any extra that is absent leaves its
        // field null, and that null is later put into the request map.
        modelId = intent.getStringExtra("moduleId");
        moduleName = intent.getStringExtra("moduleName");
        if (!TextUtils.isEmpty(moduleName)) {
            tvCourseName.setText(moduleName);
        }
        // With extras startTime "A" and endTime "B" the text is "A 至 B"; with only "A" it is "A";
        // without a start date the layout's text is left as it is, even if an end date exists.
        if (!TextUtils.isEmpty(startDate)) {
            if (!TextUtils.isEmpty(endDate)) {
                tvCourseTime.setText(startDate + " 至 " + endDate);
            } else {
                tvCourseTime.setText(startDate);
            }
        }
        loadData(true);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                setActivityOutAnim();
            }
        });
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // These four keys are overwritten on every call, with rows fixed at "10"; any other
        // entries already in pageFiled are sent unchanged.
        pageFiled.put("startDate", startDate);
        pageFiled.put("endDate", endDate);
        pageFiled.put("modelId", modelId);
        pageFiled.put("rows", "10");
        // The raw double cast reuses the String map as a Map<String, Object> for the service call;
        // work is subscribed on the IO scheduler and results are delivered on the Android main
        // thread.
        retrofit.create(UserService.class).getReportDetail((Map<String, Object>) (Map) pageFiled).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<com.alibaba.fastjson.JSONObject>>>(this, true) {
                    @Override
                    public void onSuccess(final BaseBean<List<JSONObject>> listBaseBean) {
                        // Each row is a JSON object keyed by time label, and each key becomes one
                        // bean holding that key's parsed list. For rows [{"k1":[a,b],"k2":[c]}]
                        // this yields two beans: k1 with 2 items and k2 with 1.
                        List<ReportDetailMessageBean> list = new ArrayList<>();
                        if (listBaseBean.getRows() != null) {
                            for (int j = 0; j < listBaseBean.getRows().size(); j++) {

                                for (String it : listBaseBean.getRows().get(j).keySet()) {
                                    ReportDetailMessageBean reportDetailMessageBean = new ReportDetailMessageBean();
                                    reportDetailMessageBean.setTime(it);
                                    List<ReportDetailListBean> listBeans = new ArrayList<>();
                                    listBeans.addAll(FastJsonUtils.toList(listBaseBean.getRows().get(j).get(it).toString(), ReportDetailListBean.class));
                                    reportDetailMessageBean.setData(listBeans);
                                    list.add(reportDetailMessageBean);
                                }
                            }
                        }
                        // The count passed is the number of server rows, not the number of
                        // flattened beans: 1 in the example above, although 2 beans were added;
                        // null rows give 0 and an empty list.
                        onLoadSuccess(list, isRefresh, listBaseBean.getRows() == null ? 0 : listBaseBean.getRows().size());
                    }
                });


    }

    @Override
    public void setAdapter() {
        // The list starts empty and is filled through onLoadSuccess.
        adapter = new RecycleLearningReportAdapter<>(LearningReportDetailActivity.this, new ArrayList<>(), 0, this);
    }


}
