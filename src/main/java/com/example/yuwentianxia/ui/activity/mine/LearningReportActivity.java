/*
 * Shows a student's learning report in two sections: a summary table for a date range and a paged
 * timeline of activity entries. For the summary, the user either types start and end dates or
 * picks a preset radio button. getAll turns that choice into concrete dates and fetches the plan
 * rows, and loadAllList rebuilds the table with a header row; tapping a row opens the detail
 * screen for that range. For the timeline, tv_get_c resets the page to 0 and replaces the list,
 * while pulling up in swipeToLoadLayout calls onLoadMore to append the next page of 10. timeSelect
 * and the two summary date fields together decide which range getAll sends.
 */
package com.example.yuwentianxia.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.apis.UserService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.my.DaggerLearningReportComponent;
import com.example.yuwentianxia.custemview.CustomDatePicker;
import com.example.yuwentianxia.custemview.ListViewNoScroll;
import com.example.yuwentianxia.data.ReportCurrentStructure;
import com.example.yuwentianxia.data.user.ReportCurrentBean;
import com.example.yuwentianxia.data.user.ReportDetailBean;
import com.example.yuwentianxia.data.user.ReportListStructure;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LearningReportActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, OnLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_all_learning)
    RelativeLayout rlAllLearning;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.rl_all_select_time)
    RelativeLayout rlAllSelectTime;
    @BindView(R.id.learning_report_start)
    TextView learningReportStart;
    @BindView(R.id.learning_report_end)
    TextView learningReportEnd;
    @BindView(R.id.radiobtn_ji)
    RadioButton radiobtnJi;
    @BindView(R.id.radiobtn_yue)
    RadioButton radiobtnYue;
    @BindView(R.id.radiobtn_nian)
    RadioButton radiobtnNian;
    @BindView(R.id.rg_select_time)
    RadioGroup rgSelectTime;
    @BindView(R.id.lv_all_learning)
    ListViewNoScroll lvAllLearning;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.lv_current)
    ListViewNoScroll lvCurrent;
    @BindView(R.id.learning_report_start_c)
    TextView learningReportStartC;
    @BindView(R.id.learning_report_end_c)
    TextView learningReportEndC;
    @BindView(R.id.ll_time_select_c)
    LinearLayout llTimeSelectC;

    @BindView(R.id.current_time)
    ImageView currentTime;
    @BindView(R.id.tv_all_time)
    TextView tvAllTime;
    /**
     * 0 means no preset. getAll reads this value only when a date field is empty, and
     * clearAllSelect resets it when a date is picked by hand.
     */
    private int timeSelect = 0;//1月份，2季度，3半年
    private CustomDatePicker customDatePicker1, customDatePicker2;
    private CommonAdapter<ReportDetailBean> commonAdapter;
    private CommonAdapter<ReportCurrentBean> commonAdapterC;
    /**
     * This is a zero-based page index sent to getTimeLineList. onLoadMore increments it, and a new
     * query from tv_get_c resets it to 0.
     */
    private int currentPager = 0;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Fills the injected fields, including the retrofit used by getAll and getCurrent; the
        // component is built from getAppComponent() rather than from the appComponent parameter.
        DaggerLearningReportComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_report);
        // Binding must happen before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled, closing the screen with the exit
        // animation; false is returned for every key and super is not called.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//监控/拦截/屏蔽返回键
                finish();
                setActivityOutAnim();
            }
        }
        return false;
    }

    private void initView() {
        Intent intent = getIntent();
        // The name extra prefixes the title; if it is absent, string concatenation puts the text
        // null there.
        tvTitle.setText(intent.getStringExtra("name") + "的学情报告");
        rgSelectTime.setOnCheckedChangeListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Only load-more is enabled, so the timeline can be extended by pulling up but not
        // refreshed by pulling down.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(false);
        // The timeline adapter starts empty and is kept for the whole screen, and loadCurrentList
        // replaces or appends its data; the summary adapter is instead recreated for each query.
        final List<ReportCurrentBean> list = new ArrayList<>();
        commonAdapterC = new CommonAdapter<ReportCurrentBean>(this, list, R.layout.list_item_learn_custem) {
            @Override
            protected void convert(int position, BaseViewHolder helper, ReportCurrentBean item) {
                helper.setText(R.id.tv_time, item.getStartDate());
                helper.setText(R.id.tv_content, item.getModelName() + "——" + item.getProductName());
            }
        };
        lvCurrent.setAdapter(commonAdapterC);
    }

    private boolean isAllLearningShow;

    @OnClick({R.id.iv_back, R.id.tv_get, R.id.tv_get_c, R.id.learning_report_start, R.id.learning_report_end, R.id.rl_all_learning, R.id.rl_current_learning, R.id.learning_report_start_c, R.id.learning_report_end_c})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.rl_all_learning:
                // Each tap flips the summary time panel between hidden and shown and swaps the
                // plus/minus icon to match; the flag starts false, so the first tap shows the
                // panel.
                if (isAllLearningShow) {
                    isAllLearningShow = false;
                    rlAllSelectTime.setVisibility(View.GONE);
                    ivAll.setImageResource(R.mipmap.course_tongbu_add);
                } else {
                    isAllLearningShow = true;
                    rlAllSelectTime.setVisibility(View.VISIBLE);
                    ivAll.setImageResource(R.mipmap.course_tongbu_minus);
                }
                break;
            case R.id.learning_report_start:
                // Picking a date by hand cancels any preset, so getAll uses the typed range. The
                // picker setup also writes today's date into the field at once, so the field is
                // non-empty even if the dialog is dismissed.
                clearAllSelect();
                initStartDatePicker(learningReportStart);
                customDatePicker1.show(learningReportStart.getText().toString());
                break;
            case R.id.learning_report_start_c:
                // The timeline date fields have no preset to clear. They share customDatePicker1
                // with the summary start field, and each click builds a new picker bound to the
                // tapped field.
                initStartDatePicker(learningReportStartC);
                customDatePicker1.show(learningReportStartC.getText().toString());
                break;
            case R.id.tv_get:
                getAll();
                break;
            case R.id.learning_report_end:
                clearAllSelect();
                initEndDatePicker(learningReportEnd);
                customDatePicker2.show(learningReportEnd.getText().toString());
                break;
            case R.id.learning_report_end_c:
                initEndDatePicker(learningReportEndC);
                customDatePicker2.show(learningReportEndC.getText().toString());
                break;
            case R.id.rl_current_learning:
                if (isCurrentLearningShow) {
                    isCurrentLearningShow = false;
                    llTimeSelectC.setVisibility(View.GONE);
                    currentTime.setImageResource(R.mipmap.course_tongbu_add);
                } else {
                    isCurrentLearningShow = true;
                    llTimeSelectC.setVisibility(View.VISIBLE);
                    currentTime.setImageResource(R.mipmap.course_tongbu_minus);
                }
                break;
            case R.id.tv_get_c:
                // A new timeline query starts from page 0 and replaces the list instead of
                // appending to it.
                currentPager = 0;
                getCurrent(true);
                break;
        }
    }


    private boolean isCurrentLearningShow;

    private void getAll() {
        final String startTime;
        final String endTime;
        String startTimeSelect = learningReportStart.getText().toString();
        String endTimeSelected = learningReportEnd.getText().toString();
        // Dates typed in both fields take priority over a preset. If either field is empty, a
        // preset must be chosen or the query is refused with a toast; with a preset, both dates
        // are replaced, even one that was filled.
        if (TextUtils.isEmpty(startTimeSelect) || TextUtils.isEmpty(endTimeSelected)) {
            if (timeSelect == 0) {
                showToast("请选择查询的日期");
                return;
            } else {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String today = formatter.format(new Date());
                // Each preset ends today and starts 1, 3 or 6 months earlier. Calendar.add clamps
                // the day to the end of a shorter month, so the 31st minus one month lands on the
                // 30th when that month has 30 days.
                switch (timeSelect) {
                    case 1:
                        calendar.setTime(new Date());
                        calendar.add(Calendar.MONTH, -1);
                        startTimeSelect = format.format(calendar.getTime());
                        endTimeSelected = today;
                        break;
                    case 2:
                        calendar.setTime(new Date());
                        calendar.add(Calendar.MONTH, -3);
                        startTimeSelect = format.format(calendar.getTime());
                        endTimeSelected = today;
                        break;
                    case 3:
                        calendar.setTime(new Date());
                        calendar.add(Calendar.MONTH, -6);
                        startTimeSelect = format.format(calendar.getTime());
                        endTimeSelected = today;
                        break;
                    default:
                        break;
                }
            }
        }
        // The resolved dates are copied into finals so the callback can pass them to loadAllList
        // and on to the detail screen.
        startTime = startTimeSelect;
        endTime = endTimeSelected;
        retrofit.create(UserService.class).getReportList(startTimeSelect, endTimeSelected)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ReportListStructure>(this, true) {
                    @Override
                    public void onSuccess(ReportListStructure result) {
                        // On failure the server's error text is shown and the current table is
                        // left as it was.
                        if (result.getSuccess()) {
                            loadAllList(result.getRows().getPlanList(), startTime, endTime);
                        } else {
                            showToast(result.getError());
                        }
                    }
                });
    }

    private void getCurrent(final boolean isFirst) {
        String startTime = learningReportStartC.getText().toString();
        String endTime = learningReportEndC.getText().toString();
        // Dates are sent exactly as they appear, even when empty. The page index comes from
        // currentPager, and the page size is fixed at 10, which onLoadMore relies on.
        retrofit.create(UserService.class).getTimeLineList(startTime, endTime, String.valueOf(currentPager), "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ReportCurrentStructure>(this, true) {
                    @Override
                    public void onSuccess(ReportCurrentStructure result) {
                        if (result.getSuccess()) {
                            // isFirst chooses between replacing the list (a new query) and
                            // appending to it (the next page).
                            loadCurrentList(result.getRows(), isFirst);
                        } else {
                            showToast(result.getError());
                        }
                    }
                });

    }

    /**
     * Rebuilds the summary table from the plan rows, keeping start and end for row clicks. A blank
     * bean is inserted at index 0 of the given list as the header row, so data rows begin at
     * position 1.
     */
    private void loadAllList(List<ReportDetailBean> list, final String start, final String end) {
        // 第一行作为表头
        list.add(0, new ReportDetailBean());
        commonAdapter = new CommonAdapter<ReportDetailBean>(this, list, R.layout.list_item_learn_all) {
            @Override
            protected void convert(int position, BaseViewHolder helper, ReportDetailBean item) {
                // Rows are recycled, so each branch sets every background and text color it uses;
                // position 0 draws the fixed column titles.
                if (position == 0) {
                    helper.setBackgroundColorRs(LearningReportActivity.this, R.id.tv_one, R.color.learn_bg);
                    helper.setBackgroundColorRs(LearningReportActivity.this, R.id.tv_two, R.color.learn_bg);
                    helper.setBackgroundColorRs(LearningReportActivity.this, R.id.tv_three, R.color.learn_bg);
                    helper.setBackgroundColorRs(LearningReportActivity.this, R.id.tv_four, R.color.learn_bg);
                    helper.setTextColorContext(R.id.tv_four, R.color.text_color_black, LearningReportActivity.this);
                    helper.setText(R.id.tv_one, "模块");
                    helper.setText(R.id.tv_two, "要求");
                    helper.setText(R.id.tv_three, "实际");
                    helper.setText(R.id.tv_four, "完成情况");
                } else {
                    helper.setBackgroundColorRs(LearningReportActivity.this, R.id.tv_one, R.color.color_white);
                    helper.setBackgroundColorRs(LearningReportActivity.this, R.id.tv_two, R.color.color_white);
                    helper.setBackgroundColorRs(LearningReportActivity.this, R.id.tv_three, R.color.color_white);
                    helper.setTextColorContext(R.id.tv_four, R.color.color_white, LearningReportActivity.this);
                    helper.setText(R.id.tv_one, item.getModelName());
                    helper.setText(R.id.tv_two, item.getRequiredCount());
                    helper.setText(R.id.tv_three, item.getUserCount());
                    // Both counts must be decimal integer strings, since Integer.parseInt throws
                    // otherwise. Required 5 with actual 3 is marked red as unfinished, 5 with 5
                    // green as finished, and 5 with 7 orange as exceeded.
                    if (Integer.parseInt(item.getRequiredCount()) > Integer.parseInt(item.getUserCount())) {
                        helper.setBackgroundColorRs(LearningReportActivity.this, R.id.tv_four, R.color.myred);
                        helper.setText(R.id.tv_four, "未完成");
                    } else if (Integer.parseInt(item.getRequiredCount()) == Integer.parseInt(item.getUserCount())) {
                        helper.setBackgroundColorRs(LearningReportActivity.this, R.id.tv_four, R.color.color_green);
                        helper.setText(R.id.tv_four, "已完成");
                    } else {
                        helper.setBackgroundColorRs(LearningReportActivity.this, R.id.tv_four, R.color.learn_orange);
                        helper.setText(R.id.tv_four, "超额完成");
                    }
                }
            }
        };
        lvAllLearning.setAdapter(commonAdapter);
        lvAllLearning.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header row carries no module data to open.
                if (position == 0) {
                    return;
                }
                ReportDetailBean bean = (ReportDetailBean) commonAdapter.getItem(position);
                Intent intent = new Intent(LearningReportActivity.this, LearningReportDetailActivity.class);
                // The range passed on is the resolved one, so a preset reaches the detail screen
                // as concrete dates.
                intent.putExtra("startTime", start);
                intent.putExtra("endTime", end);
                intent.putExtra("moduleId", bean.getModelId());
                intent.putExtra("moduleName", bean.getModelName());
                startActivity(intent);
                setActivityInAnim();
            }
        });
    }

    // 加载当前数据
    private void loadCurrentList(List<ReportCurrentBean> list, boolean isRefresh) {
        // Returns early if the bound layout is null; otherwise the layout is brought to the front
        // before the list is replaced or extended.
        if (swipeToLoadLayout == null) {
            return;
        }
        if (isRefresh) {
            swipeToLoadLayout.bringToFront();
            if (list != null && commonAdapterC != null) {
                commonAdapterC.setData(list);
            }
        } else {
            swipeToLoadLayout.bringToFront();
            if (list != null && commonAdapterC != null) {
                commonAdapterC.append(list);
            }
        }
        // Ends the load-more animation that the pull started, after the data has been applied.
        dismissLoadMoreOrRefresh();
    }

    /**
     * Writes today's date into tv before the dialog opens, then builds a picker bounded by the
     * fixed lower limit and the current minute. Its result keeps only the part before the space,
     * which is the yyyy-MM-dd date.
     */
    private void initStartDatePicker(final TextView tv) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        tv.setText(now.split(" ")[0]); // 初始化为系统时间
        /**
         * 起始年月日选择
         */
        customDatePicker1 = new CustomDatePicker(this, "起始时间", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                tv.setText(time.split(" ")[0]);
            }
        }, "2010-01-01 00:00", now);
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * Works like initStartDatePicker, but with the end-time title and customDatePicker2.
     */
    private void initEndDatePicker(final TextView tv) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        tv.setText(now.split(" ")[0]); // 初始化为系统时间
        /**
         * 截止年月日选择
         */
        customDatePicker2 = new CustomDatePicker(this, "截止时间", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                tv.setText(time.split(" ")[0]);
            }
        }, "2010-01-01 00:00", now);
        customDatePicker2.showSpecificTime(false); // 不显示时和分
        customDatePicker2.setIsLoop(false); // 不允许循环滚动
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //清空选择的日期
        learningReportStart.setText("");
        // Clearing both summary date fields makes getAll fall back to the preset, since it uses
        // timeSelect only when a date is empty.
        learningReportEnd.setText("");
        // Any other checked ID leaves timeSelect unchanged.
        switch (checkedId) {
            case R.id.radiobtn_nian:
                timeSelect = 3;
                break;
            case R.id.radiobtn_ji:
                timeSelect = 2;
                break;
            case R.id.radiobtn_yue:
                timeSelect = 1;
                break;
        }
    }

    /**
     * Unchecks every preset button and sets timeSelect to 0, so a hand-picked summary range is
     * used instead of a preset.
     */
    private void clearAllSelect() {
        radiobtnJi.setChecked(false);
        radiobtnYue.setChecked(false);
        radiobtnNian.setChecked(false);
        timeSelect = 0;
    }

    @Override
    public void onLoadMore() {
        int size = 0;
        if (currentPager >= 0) {
            // currentPager is only set to 0 or incremented, so the outer check passes. A count
            // that is a multiple of 10 means the last page was full: with 20 items the page index
            // goes up and the next page is fetched and appended, while with 13 a toast reports no
            // more data. An empty list of 0 items also counts as full.
            if (commonAdapterC.getCount() % 10 == 0) {
                size = 10;
            } else {
                size = 5;
            }
        }
        if (size > 9) {
            currentPager++;
            getCurrent(false);
        } else {
            dismissLoadMoreOrRefresh();
            showToast("已无最新数据");
        }
    }

    // 隐藏滑动条
    private void dismissLoadMoreOrRefresh() {
        // Only a state that is currently active is reset, so calling this when idle has no effect.
        if (swipeToLoadLayout != null) {
            // 滑动重置状态
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

}
