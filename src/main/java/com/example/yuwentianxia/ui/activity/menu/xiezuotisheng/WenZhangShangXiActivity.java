/*
 * Lists article-appreciation items for one grade, chosen from a horizontal tab bar. On start it
 * builds twelve grade tabs with ids "1" to "12", asks StudyConfigUtils for the saved config, and
 * picks the tab whose id equals the saved v1, falling back to the first tab. Picking a tab, either
 * at start or by click, sets gradeId and reloads the list through loadData; a click also saves the
 * new grade as v1. Tapping a list item fetches that item's content path and opens it in
 * PDFViewActivity.
 */
package com.example.yuwentianxia.ui.activity.menu.xiezuotisheng;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseListActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommentHKeMuSelectAdapter;
import com.example.yuwentianxia.adapter.RecycleWZSXListAdapter;
import com.example.yuwentianxia.apis.XieZuoService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.xiezuo.DaggerWenZhangShangXiComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.KeMuBean;
import com.example.yuwentianxia.data.course.wenyan.WenZhangShangXiBean;
import com.example.yuwentianxia.data.course.write.XieZuoTiShengBean;
import com.example.yuwentianxia.data.user.StudyConfig;
import com.example.yuwentianxia.ui.activity.cydk.PDFViewActivity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WenZhangShangXiActivity extends BaseListActivity {

    /**
     * The grade sent to findShangXi. It starts at "1" and is overwritten by getMsg and by tab
     * clicks before each loadData.
     */
    private String gradeId = "1";

    private String mFileUrl;
    private String mFileName;
    @BindView(R.id.rcl_wzsx_tab)
    RecyclerView rclWzsxTab;


    @Override
    public void setAdapter() {
        // Starts empty; rows arrive later through onLoadSuccess in loadData.
        adapter = new RecycleWZSXListAdapter(this, new ArrayList(), 0, this);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

        DaggerWenZhangShangXiComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wen_zhang_shang_xi);
        ButterKnife.bind(this);
        // The adapter and firstLoad are set before super.onCreate, so both are already in place
        // while the base class's onCreate runs. initView comes after it.
        setAdapter();
        firstLoad = false;
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        String[] years = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级", "八年级", "九年级", "高一", "高二", "高三"};
        List<KeMuBean> list = new ArrayList<>();
        KeMuBean keMuBean;
        // Each id is the 1-based position as a string, so index i holds id i+1. For example, index
        // 2 has id "3".
        for (int i = 0; i < 12; i++) {
            keMuBean = new KeMuBean();
            keMuBean.setId((i + 1) + "");
            keMuBean.setName(years[i]);
            list.add(keMuBean);
        }
        // Clears the inherited studyConfig map and leaves only modelId "142" in it before the
        // config request is made.
        studyConfig.clear();
        studyConfig.put("modelId", "142");
        StudyConfigUtils configUtils = new StudyConfigUtils(this);
        configUtils.setStudyConfigCallBack(new studyConfigCallBack() {
            @Override
            public void resultCallBack(BaseBean<StudyConfig> studyConfig) {
                if (studyConfig.getSuccess()) {
                    if (studyConfig.getRows().getV1() != null) {

                        // Searches for the saved v1. A v1 of "3" matches at i = 2 and calls
                        // getMsg(2). With no match, the else branch on the last index (i = 11)
                        // calls getMsg(0). Either way getMsg runs exactly once.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getId().equals(studyConfig.getRows().getV1())) {
                                getMsg(i, list);
                                break;
                            } else {
                                if (i == list.size() - 1) {
                                    getMsg(0, list);
                                }
                            }
                        }
                    } else {
                        // A missing v1 or a failed response both fall back to the first grade.
                        getMsg(0, list);
                    }
                } else {
                    getMsg(0, list);
                }
            }
        });
        // Nothing is loaded until this request calls back, since the first loadData call comes
        // from getMsg.
        configUtils.getStudyConfigs();



    }

    /**
     * Sets gradeId from the chosen tab, loads that grade's list, then rebuilds the tab bar with a
     * new adapter given the chosen position and scrolls to that position.
     */
    private void getMsg(int position, List<KeMuBean> list) {

        // Must come before loadData, which reads gradeId to build its request.
        gradeId = list.get(position).getId();
        loadData(true);
        CommentHKeMuSelectAdapter commentHKeMuSelectAdapter = new CommentHKeMuSelectAdapter(this, list, position);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rclWzsxTab.setLayoutManager(linearLayoutManager);
        rclWzsxTab.setAdapter(commentHKeMuSelectAdapter);
        rclWzsxTab.scrollToPosition(position);
        commentHKeMuSelectAdapter.setItemClickListener(new CommentHKeMuSelectAdapter.PublishCourseClickListener() {
            @Override
            public void onItemClick(Object itemData, int position) {
                KeMuBean keMuBean = (KeMuBean) itemData;
                gradeId = keMuBean.getId();
                loadData(true);
                // Refills the map with modelId and v1 set to the clicked id before saving, because
                // v1 is the key initView matches against when it reads the config.
                studyConfig.clear();
                studyConfig.put("modelId", "142");
                studyConfig.put("v1", keMuBean.getId());
                new StudyConfigUtils(WenZhangShangXiActivity.this).saveStudyConfig();
            }
        });

    }


    @Override
    public void loadData(boolean isRefresh) {
        // Requests the current gradeId's items on the io scheduler and delivers them on the main
        // thread. It passes the rows, their count and isRefresh to onLoadSuccess.
        retrofit.create(XieZuoService.class)
                .findShangXi(gradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<WenZhangShangXiBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<WenZhangShangXiBean>> listBaseBean) {
                        onLoadSuccess(listBaseBean.getRows(), isRefresh, listBaseBean.getRows().size());

                    }
                });


    }

    @Override
    public void onChildItemClick(Object data) {
        // The list's item data is cast to WenZhangShangXiBean; any other type throws
        // ClassCastException here.
        WenZhangShangXiBean bean = (WenZhangShangXiBean) data;
        String id = bean.getId();
        getPath(id);
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                setActivityOutAnim();
                break;

        }
    }

    /**
     * Shows a progress dialog, fetches the content for this id, and on success hides the dialog
     * and opens PDFViewActivity. The "path" extra comes from the response and the "name" extra is
     * always "shangxin.pdf".
     */
    private void getPath(String id) {
        showProgressDialog("加载中");
        retrofit.create(XieZuoService.class)
                .getShangXiContent(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<XieZuoTiShengBean>>(WenZhangShangXiActivity.this, false) {
                    @Override
                    public void onSuccess(BaseBean<XieZuoTiShengBean> xieZuoTiShengBean) {
                        hideProgressDialog();
                        Intent intent=new Intent();
                        intent.setClass(WenZhangShangXiActivity.this, PDFViewActivity.class);
                        intent.putExtra("path", xieZuoTiShengBean.getRows().getPath());
                        intent.putExtra("name", "shangxin.pdf");
                        startActivity(intent);
                    }
                });
    }
}
