/*
 * Daily check-in screen. isSignIn supplies whether today is done, plus the streak and total
 * counts, which showState writes out and stores in signed. getSignWeek supplies this week's days,
 * which showWeek draws as equal-width cells. The check-in button calls signIn only while signed is
 * false, and a successful check-in reloads both requests.
 */
package com.example.yuwentianxia.ui.activity.mine.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.UserService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.custemview.SignDayLinear;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.user.sign.SignInDetailStructure;
import com.example.yuwentianxia.data.user.sign.SignWeek;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 每日签到：显示今天是否已签、连续与累计天数（isSignIn），本周七天的签到情况（getSignWeek），
 * 未签时可点"立即签到"（signIn），成功后两处都刷新。
 */
public class MineSignActivity extends BaseActivity {
    private TextView tvSignSeries;
    private TextView tvSignCount;
    private TextView tvSignNow;
    private LinearLayout llSignWeek;
    /**
     * Copy of today's flag from the last isSignIn reply. It is false until that reply arrives, so
     * a tap before then still calls signIn.
     */
    private boolean signed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_sign_week);
        tvSignSeries = findViewById(R.id.tv_sign_series);
        tvSignCount = findViewById(R.id.tv_sign_count);
        tvSignNow = findViewById(R.id.tv_sign_now);
        llSignWeek = findViewById(R.id.ll_sign_week);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                setActivityOutAnim();
            }
        });
        tvSignNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check and the disabled button in showState both block a second check-in
                // once signed is true.
                if (!signed) {
                    sign();
                }
            }
        });
        loadSignState();
        loadSignWeek();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    private void loadSignState() {
        retrofit.create(UserService.class)
                .isSignIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SignInDetailStructure>(this, false) {
                    @Override
                    public void onSuccess(SignInDetailStructure structure) {
                        if (structure.getSuccess()) {
                            showState(structure);
                        }
                    }
                });
    }

    private void showState(SignInDetailStructure structure) {
        // Streak, total and button state all come from this one reply, so they always match each
        // other.
        signed = structure.isFlag();
        tvSignSeries.setText("已连续签到 " + structure.getSeries() + " 天");
        tvSignCount.setText("累计签到 " + structure.getCount() + " 天");
        tvSignNow.setText(signed ? "今日已签到" : "立即签到");
        tvSignNow.setEnabled(!signed);
    }

    private void sign() {
        retrofit.create(UserService.class)
                .signIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SignInDetailStructure>(this, false) {
                    @Override
                    public void onSuccess(SignInDetailStructure structure) {
                        if (structure.getSuccess()) {
                            showSuccess("签到成功");
                            // Both views reload from the server instead of being updated locally,
                            // so the counts and the week strip come from the same source.
                            loadSignState();
                            loadSignWeek();
                        }
                    }
                });
    }

    private void loadSignWeek() {
        retrofit.create(UserService.class)
                .getSignWeek()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<SignWeek>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<SignWeek>> response) {
                        if (response.getSuccess() && response.getRows() != null) {
                            showWeek(response.getRows());
                        }
                    }
                });
    }

    /**
     * 每天一格：已签 1，今天以后 2（空白），之前未签 0；日期按 "yyyy-MM-dd" 与今天比较。
     */
    private void showWeek(List<SignWeek> days) {
        // Cleared first, so a reload after check-in replaces the cells instead of adding a second
        // week.
        llSignWeek.removeAllViews();
        // Today is formatted as yyyy-MM-dd, the same form the string comparison below expects of
        // each day's date.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        for (int i = 0; i < days.size(); i++) {
            SignWeek day = days.get(i);
            SignDayLinear dayView = new SignDayLinear(this);
            String date = day.getDate() == null ? "" : day.getDate();
            // Shows characters 5 to 9, the MM-dd part of a yyyy-MM-dd date. A shorter string,
            // including an empty one, is shown whole.
            dayView.setDate(date.length() >= 10 ? date.substring(5, 10) : date);
            if ("1".equals(day.getFlagSign())) {
                dayView.setImage(1);
            } else if (date.compareTo(today) > 0) {
                dayView.setImage(2);
            } else {
                dayView.setImage(0);
            }
            // hiddleLeftLine runs on the first cell and hiddleRight on the last. With a one-day
            // list, both run on the same cell.
            if (i == 0) {
                dayView.hiddleLeftLine();
            }
            if (i == days.size() - 1) {
                dayView.hiddleRight();
            }
            // Width 0 with weight 1 splits the row equally, so seven days get one seventh each.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            llSignWeek.addView(dayView, params);
        }
    }
}
