/*
 * Lists items for a chosen grade and class hour, and restores the last choice from a saved study
 * config. initView reads the config, picks the matching grade tab (or the first one) and calls
 * getMsg. getMsg builds the grade tabs and calls getWenDuan to fetch that grade's class hours.
 * getWenDuan builds the drop-down popup through selectGrade, chooses a class hour, sets proId and
 * calls loadData. loadData fetches the items into the base adapter and then saves the grade and
 * class hour back. modelId, proId, lastClick and lastSelectGrand are shared by all these steps,
 * and each step reads or overwrites them.
 */
package com.example.yuwentianxia.ui.activity.menu.xiezuotisheng;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseGridListActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommentHGradeSelectAdapter;
import com.example.yuwentianxia.adapter.RecycleXZTSListAdapter;
import com.example.yuwentianxia.apis.XieZuoService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.xiezuo.DaggerYouMeiWenDuanComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.write.YouMeiWenDuanBean;
import com.example.yuwentianxia.data.group.ClassHourBean;
import com.example.yuwentianxia.data.test.GradeBean;
import com.example.yuwentianxia.data.user.StudyConfig;
import com.example.yuwentianxia.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YouMeiWenDuanActivity extends BaseGridListActivity {

    @BindView(R.id.iv_isShow)
    ImageView ivIsShow;
    @BindView(R.id.tv_kushi_name)
    TextView tvKushiName;
    @BindView(R.id.rcl_ymwd_tab)
    RecyclerView rclYmwdTab;
    @BindView(R.id.rl_select)
    LinearLayout rlSelect;

    /**
     * True while the class-hour popup is open; it decides whether a tap on rl_select opens or
     * closes the popup.
     */
    private boolean isShow = false;
    /**
     * Id of the selected grade tab; findYouMeiKeShi receives it, and it is saved as v1.
     */
    private String modelId;
    /**
     * Id of the selected class hour; while it is null or empty, loadData makes no request.
     */
    private String proId;
    private SelectClassHourPopwindow selectClassHourPopwindow;
    /**
     * Index of the selected class hour in the popup list; each new popup gets it back through
     * setSelect.
     */
    private int lastClick;
    /**
     * Id of the last chosen class hour. It is first taken from the saved v2, then from popup
     * picks, and getWenDuan uses it to reselect that entry after a reload.
     */
    private String lastSelectGrand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_you_mei_wen_duan);
        ButterKnife.bind(this);
        // The adapter and the firstLoad and loadMore flags are set before super.onCreate, so the
        // base class already sees them when its onCreate runs.
        setAdapter();
        firstLoad = false;
        loadMore = false;

        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerYouMeiWenDuanComponent
                .builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the down event of the back key is acted on: the arrow icon is reset if the popup is
        // open, then the screen finishes with its exit animation. Every key returns false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    if (selectClassHourPopwindow != null) {
                        if (selectClassHourPopwindow.isShowing()) {
                            ivIsShow.setImageResource(R.mipmap.xzjq_bottom_b);
                        }
                    }
                    this.finish();

                    setActivityOutAnim();
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    private void initView() {

        // Fixed grade list; each id doubles as the modelId sent to findYouMeiKeShi, and the list
        // index is the tab position.
        final List<GradeBean> grades = new ArrayList<>();
        grades.add(new GradeBean("WRITING_WD_ONE", "小学"));
        grades.add(new GradeBean("WRITING_WD_TWO", "初中"));
        grades.add(new GradeBean("WRITING_WD_THREE", "高中"));

        // The config is read with modelId "144", the same value loadData writes when it saves, so
        // reads and writes match.
        studyConfig.clear();
        studyConfig.put("modelId", "144");
        StudyConfigUtils studyConfigUtils = new StudyConfigUtils(this);
        studyConfigUtils.setStudyConfigCallBack(new studyConfigCallBack() {
            @Override
            public void resultCallBack(BaseBean<StudyConfig> response) {
                if (response.getSuccess()) {
                    if (response.getRows().getV1() != null) {
                        // Example: v1 "WRITING_WD_TWO" matches at a = 1, giving getMsg(1); a v1
                        // that matches no id reaches a = 2 without a match and falls back to
                        // getMsg(0).
                        for (int a = 0; a < grades.size(); a++) {
                            if (grades.get(a).getId().equals(response.getRows().getV1())) {
                                getMsg(a, grades);
                                break;
                            } else if (a == grades.size() - 1) {
                                getMsg(0, grades);
                                break;
                            }
                        }

                    } else {
                        getMsg(0, grades);
                    }

                    // getMsg has already started getWenDuan at this point. Its response is posted
                    // to the main thread after this callback returns, so its onSuccess still sees
                    // this saved v2.
                    if (response.getRows().getV2() != null) {
                        lastSelectGrand = response.getRows().getV2();
                    }
                } else {
                    // If the config read fails, the first grade is used and no saved class hour is
                    // restored.
                    getMsg(0, grades);
                }
            }
        });
        studyConfigUtils.getStudyConfigs();
    }

    /**
     * Each call builds a fresh tab adapter with index a marked and scrolled into view. It also
     * starts the class-hour fetch with the popup kept closed.
     */
    private void getMsg(int a, final List<GradeBean> grades) {
        modelId = grades.get(a).getId();
        getWenDuan(false);
        final CommentHGradeSelectAdapter<GradeBean> publishCourseHAdapter = new CommentHGradeSelectAdapter<>(this, grades, a);

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rclYmwdTab.setLayoutManager(mLayoutManager);
        rclYmwdTab.setAdapter(publishCourseHAdapter);
        rclYmwdTab.scrollToPosition(a);

        publishCourseHAdapter.setItemClickListener(new CommentHGradeSelectAdapter.PublishCourseClickListener() {
            @Override
            public void onItemClick(Object object, int pos) {
                GradeBean bean = (GradeBean) object;
                modelId = bean.getId();
                // Switching grade empties the list and clears proId and the shown name before
                // refetching. lastSelectGrand is kept, so a class hour with the same id in the new
                // grade is reselected; otherwise the first is used.
                adapter.setList(new ArrayList<>());
                proId = null;
                tvKushiName.setText("");
                getWenDuan(false);

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.rl_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.iv_share:
                break;
            case R.id.rl_select:
                // A fast repeated tap is ignored.
                if (ButtonUtils.isFastDoubleClick(R.id.rel_head)) {
                    break;
                }
                // Opening refetches the class hours with isShow true, so the popup appears only
                // once the fresh list arrives. Closing relies on the popup existing, which holds
                // because isShow only becomes true after selectGrade has created it.
                if (!isShow) {
                    getWenDuan(true);
                    ivIsShow.setImageResource(R.mipmap.xzjq_top_b);
                } else {
                    if (selectClassHourPopwindow.isShowing()) {
                        selectClassHourPopwindow.dismiss();
                    }
                    ivIsShow.setImageResource(R.mipmap.xzjq_bottom_b);
                    isShow = false;
                }
                break;
        }
    }

    /**
     * Replaces the popup on every call and shows it below rlSelect only when isShow is true. The
     * field copy of isShow lets the next rl_select tap know whether to close it.
     */
    private void selectGrade(final List<ClassHourBean> classHourBeans, boolean isShow) {
        selectClassHourPopwindow = new SelectClassHourPopwindow(YouMeiWenDuanActivity.this, classHourBeans);
        if (isShow) {
            selectClassHourPopwindow.showAsDropDown(rlSelect);
        }
        selectClassHourPopwindow.setSelect(lastClick);
        YouMeiWenDuanActivity.this.isShow = isShow;

        selectClassHourPopwindow.setCallBack(new SelectClassHourPopwindow.CallBack() {
            @Override
            public void onItemClick(Object object, int position) {
                // Picking a class hour closes the popup, resets the arrow, records the pick in
                // lastClick, proId and lastSelectGrand, and reloads the list from the start.
                if (selectClassHourPopwindow.isShowing()) {
                    selectClassHourPopwindow.dismiss();
                }
                ivIsShow.setImageResource(R.mipmap.xzjq_bottom_b);
                YouMeiWenDuanActivity.this.isShow = false;

                ClassHourBean bean = (ClassHourBean) object;
                tvKushiName.setText(bean.getName());
                lastClick = position;
                proId = bean.getId();
                lastSelectGrand = proId;
                loadData(true);
            }

            @Override
            public void onDismiss(boolean dismiss) {
                // Any dismissal, including one not started from rl_select, resets the arrow and
                // the isShow flag so the two stay in step.
                if (selectClassHourPopwindow.isShowing()) {
                    selectClassHourPopwindow.dismiss();
                }
                ivIsShow.setImageResource(R.mipmap.xzjq_bottom_b);
                YouMeiWenDuanActivity.this.isShow = false;
            }
        });
    }

    private void getWenDuan(final boolean isShow) {
        showProgressDialog("加载中");
        retrofit.create(XieZuoService.class)
                .findYouMeiKeShi(modelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<ClassHourBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<ClassHourBean>> classHourBeanResponse) {
                        // Null or empty rows show the error and skip selectGrade and loadData.
                        if (classHourBeanResponse.getRows() != null && classHourBeanResponse.getRows().size() > 0) {
                            selectGrade(classHourBeanResponse.getRows(), isShow);

                            // Example: with row ids [p, q, r] and lastSelectGrand q, a = 1 is
                            // selected and the loop breaks. If lastSelectGrand is s, nothing
                            // matches, and at a = 2 index 0 is chosen. If lastSelectGrand is
                            // empty, index 0 is set on every pass.
                            for (int a = 0; a < classHourBeanResponse.getRows().size(); a++) {
                                if (!TextUtils.isEmpty(lastSelectGrand)) {
                                    if (lastSelectGrand.equals(classHourBeanResponse.getRows().get(a).getId())) {
                                        tvKushiName.setText(classHourBeanResponse.getRows().get(a).getName());
                                        lastClick = a;
                                        proId = classHourBeanResponse.getRows().get(a).getId();
                                        // selectGrade ran before this loop with the old lastClick,
                                        // so the new popup's highlight is moved to the matched
                                        // index.
                                        if (selectClassHourPopwindow != null){
                                            selectClassHourPopwindow.setSelect(lastClick);
                                        }
                                        break;
                                    } else if (a == classHourBeanResponse.getRows().size() - 1) {
                                        tvKushiName.setText(classHourBeanResponse.getRows().get(0).getName());
                                        lastClick = 0;
                                        proId = classHourBeanResponse.getRows().get(0).getId();
                                    }
                                } else {
                                    tvKushiName.setText(classHourBeanResponse.getRows().get(0).getName());
                                    lastClick = 0;
                                    proId = classHourBeanResponse.getRows().get(0).getId();
                                }
                            }

                            // Loads the items of the chosen class hour as a refresh, replacing the
                            // current list.
                            loadData(true);
                        } else {
                            showError("暂无数据");
                        }
                    }
                });
    }

    @Override
    public void setAdapter() {
        // Starts with an empty list; loadData fills it through onLoadSuccess.
        adapter = new RecycleXZTSListAdapter(this, new ArrayList(), 0, this);
    }

    @Override
    public void loadData(final boolean refresh) {
        // Without a class hour, an empty refresh is reported so the list clears, and no request is
        // sent.
        if (proId == null || proId.equals("")) {
            onLoadSuccess(new ArrayList(), refresh, 0);
            return;
        }
        //准备网络请求
        retrofit.create(XieZuoService.class)
                .findWenDaunList(proId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<YouMeiWenDuanBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<YouMeiWenDuanBean>> response) {

                        // A null rows field is treated as an empty list, so onLoadSuccess always
                        // gets a list and its size.
                        List<YouMeiWenDuanBean> rows = response.getRows() != null ? response.getRows() : new ArrayList<YouMeiWenDuanBean>();
                        onLoadSuccess(rows, refresh, rows.size());
                        // The config is saved only after a successful load, with v1 as the grade
                        // and v2 as the class hour, matching what initView reads back next time.
                        studyConfig.clear();
                        studyConfig.put("modelId", "144");
                        studyConfig.put("v1", modelId);
                        studyConfig.put("v2", proId);
                        new StudyConfigUtils(YouMeiWenDuanActivity.this).saveStudyConfig();
                    }
                });

    }

    @Override
    public void onChildItemClick(Object object) {

        // The clicked object is cast to YouMeiWenDuanBean; the detail screen gets the item's name
        // as "title" and its id as "id".
        YouMeiWenDuanBean bean = (YouMeiWenDuanBean) object;

        Intent intent = new Intent(this, YouMeiWenDuanDetailActivity.class);
        intent.putExtra("title", bean.getName());
        intent.putExtra("id", bean.getId());
        startActivity(intent);
        setActivityInAnim();
    }
}
