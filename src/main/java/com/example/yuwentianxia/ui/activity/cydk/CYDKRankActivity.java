/*
 * Shows two rankings for one event, whose id and name arrive as intent extras, each on its own
 * page of a ViewPager. A pair of radio buttons and two indicator images are kept in step with the
 * current page. onCreate binds the views, builds a Dagger component that injects appRetrofit and
 * appContext, then reads the extras and builds the pager in initView, and finally attaches
 * listeners. Checking a radio button moves the pager, and selecting a page checks the matching
 * button; hind() resets both before each change. Index 0 is today's ranking and 1 the all-time one
 * throughout.
 */
package com.example.yuwentianxia.ui.activity.cydk;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.ViewPagerAdapter;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.cydk.CYDKRankActivityComponent;
import com.example.yuwentianxia.component.cydk.DaggerCYDKRankActivityComponent;
import com.example.yuwentianxia.ui.fragment.cydk.AllRankFragment;
import com.example.yuwentianxia.ui.fragment.cydk.TodayRankFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class CYDKRankActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.iv_cydk_rank_back)
    ImageView ivCydkRankBack;
    @BindView(R.id.tv_cydk_rank_today)
    TextView tvCydkRankToday;
    @BindView(R.id.tv_cydk_rank_all)
    TextView tvCydkRankAll;
    @BindView(R.id.iv_today_rank)
    ImageView ivTodayRank;
    @BindView(R.id.radiobtn_today_rank)
    RadioButton radiobtnTodayRank;
    @BindView(R.id.iv_all_rank)
    ImageView ivAllRank;
    @BindView(R.id.radiobtn_all_rank)
    RadioButton radiobtnAllRank;
    @BindView(R.id.rank_ViewPager)
    ViewPager rankViewPager;
    @BindView(R.id.cydk_rank)
    TextView tvCydkRankAcitonName;


    /**
     * Built in onCreate from the app component and used there to inject this activity.
     */
    CYDKRankActivityComponent rankComponent;
    @Inject
    Retrofit appRetrofit;
    @Inject
    Context appContext;
    @BindView(R.id.cydk_rank_group)
    RadioGroup cydkRankGroup;
    @BindView(R.id.v_ancher)
    View vAncher;

    /**
     * Holds the "activityId" extra; null until initView runs, or if the intent carries no such
     * extra.
     */
    private String mActionId;
    private String mActionName;

    public CYDKRankActivity() {
    }

    /**
     * Writes to a bound view, so it works only after ButterKnife.bind in onCreate; before that the
     * field is null.
     */
    public void setTvCydkRankToday(String tvCydkRankToday) {
        this.tvCydkRankToday.setText(tvCydkRankToday);
    }

    public void setTvCydkRankAll(String tvCydkRankAll) {
        this.tvCydkRankAll.setText(tvCydkRankAll);
    }

    /**
     * Returns the id read in initView, which is null if called before onCreate reached it or if
     * the extra was absent.
     */
    public String getActionId() {
        return mActionId;
    }

    /**
     * Left empty: injection happens in onCreate through rankComponent instead.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cydkrank);
        // Binding must come before initView and setListnener, which both use the bound fields.
        ButterKnife.bind(this);
        rankComponent = DaggerCYDKRankActivityComponent.builder().appComponent(getAppComponent()).build();
        // Fills appRetrofit and appContext, which are the fields the Rank injector writes.
        rankComponent.inject(this);
        initView();
        setListnener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key press finishes the screen. The exit animation is started right after
        // finish().
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            this.finish();
            setActivityOutAnim();
        }
        // Returns false for every key, the back key included, so the event is not reported as
        // consumed.
        return false;
    }
    /**
     * 初始化布局
     */
    private void initView() {
        Intent intent = getIntent();
        mActionId = intent.getStringExtra("activityId");
        mActionName = intent.getStringExtra("activityName");
        //获取活动的名字
        tvCydkRankAcitonName.setText(TextUtils.isEmpty(mActionName)?"活动":mActionName);
        // The anchor view is shown on API 19 (KITKAT) and newer, and removed from layout on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            vAncher.setVisibility(View.VISIBLE);
        } else {
            vAncher.setVisibility(View.GONE);
        }
        TodayRankFragment todayRankFragment = new TodayRankFragment();
        AllRankFragment allRankFragment = new AllRankFragment();
        // List order fixes the page indices. Today's fragment is page 0 and the all-time fragment
        // is page 1, matching the switch cases below.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(todayRankFragment);
        mFragments.add(allRankFragment);
        FragmentManager mManager = getSupportFragmentManager();
        ViewPagerAdapter adapter = new ViewPagerAdapter(mManager, mFragments);
        rankViewPager.setAdapter(adapter);
    }

    /**
     * 设置监听
     */
    private void setListnener() {
        ivCydkRankBack.setOnClickListener(this);
        rankViewPager.setOnPageChangeListener(this);
        radiobtnTodayRank.setOnCheckedChangeListener(this);
        radiobtnAllRank.setOnCheckedChangeListener(this);
        // This must run after the listeners are attached. Checking this button fires
        // onCheckedChanged, which selects page 0 and shows ivTodayRank, setting the first visible
        // state.
        radiobtnTodayRank.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cydk_rank_back:
                this.finish();
                setActivityOutAnim();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecks caused by hind() arrive here with isChecked false and are ignored, so only a
        // button being checked acts.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.radiobtn_today_rank:
                    hind();
                    // If this changes the page, onPageSelected runs and repeats the same reset and
                    // check for that index.
                    rankViewPager.setCurrentItem(0);
                    // Re-checks the button because hind() just cleared it. Example: tapping "all"
                    // runs hind(), moves to page 1, re-checks radiobtnAllRank and shows only
                    // ivAllRank.
                    radiobtnTodayRank.setChecked(true);
                    ivTodayRank.setVisibility(View.VISIBLE);
                    break;
                case R.id.radiobtn_all_rank:
                    hind();
                    rankViewPager.setCurrentItem(1);
                    radiobtnAllRank.setChecked(true);
                    ivAllRank.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Resetting first means that, after any page change, exactly one button is checked and one
        // indicator shown. Positions other than 0 and 1 would leave both cleared.
        hind();
        switch (position) {
            case 0:
                radiobtnTodayRank.setChecked(true);
                ivTodayRank.setVisibility(View.VISIBLE);
                break;
            case 1:
                radiobtnAllRank.setChecked(true);
                ivAllRank.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Unchecks both radio buttons and hides both indicator images. Callers then check and show the
     * one that matches the page.
     */
    private void hind() {
        radiobtnTodayRank.setChecked(false);
        radiobtnAllRank.setChecked(false);
        ivTodayRank.setVisibility(View.GONE);
        ivAllRank.setVisibility(View.GONE);
    }

}
