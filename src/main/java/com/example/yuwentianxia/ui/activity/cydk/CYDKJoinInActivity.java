/*
 * Runs the daily clock-in screen: a collapsible calendar header, a grade picker popup, a child
 * fragment placed in fl_content, and image sharing with a follow-up reward. onCreate binds the
 * views, builds the Dagger component and injects, then initView reads the user id and the intent
 * extras, fetches the share card, wires the calendar and adds the fragment. Picking a date or a
 * grade stores the choice in fields and posts a CYDKJoinInMessageEventMessage on EventBus,
 * carrying the grade id, the last selected date and isClick. Sharing renders the offscreen
 * shareView to a bitmap and sends it through UMeng. A successful share then triggers idiomShare,
 * which may show an award dialog.
 */
package com.example.yuwentianxia.ui.activity.cydk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CYDKGradeSelectAdapter;
import com.example.yuwentianxia.apis.CYDKApiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.cydk.CYDKJoinInActivityComponent;
import com.example.yuwentianxia.component.cydk.DaggerCYDKJoinInActivityComponent;
import com.example.yuwentianxia.data.EventBusCode;
import com.example.yuwentianxia.data.IdiomShareMessageStructure;
import com.example.yuwentianxia.data.IdiomShareStructure;
import com.example.yuwentianxia.data.cydk.CYDKGrades;
import com.example.yuwentianxia.data.cydk.CYDKTopicListStructure;
import com.example.yuwentianxia.event.CYDKJoinInMessageEventMessage;
import com.example.yuwentianxia.ui.fragment.cydk.AwardDialogFragment;
import com.example.yuwentianxia.ui.fragment.cydk.CYDKJoinInMainFragment;
import com.example.yuwentianxia.ui.fragment.cydk.CYDKSelectGradePopwindow;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;
import com.example.yuwentianxia.utils.ButtonUtils;
import com.example.yuwentianxia.utils.GlideUtils;
import com.example.yuwentianxia.utils.SimpleUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CYDKJoinInActivity extends BaseActivity implements View.OnClickListener, CYDKGradeSelectAdapter.OnSelectClickListener, CYDKSelectGradePopwindow.OnPOPBAGClickListener,UMShareListener{
    @BindView(R.id.iv_cydk_topic_back)
    ImageView ivCydkTopicBack;
    @BindView(R.id.iv_cydk_join_in_title)
    ImageView ivCydkJoinInTitle;
    @BindView(R.id.tv_cydk_join_in_title)
    TextView tvCydkJoinInTitle;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_is_clock_in)
    TextView tvIsClockIn;
    @BindView(R.id.fab_my_clock_in)
    ImageView fabMyClockIn;
    @BindView(R.id.calendar_view)
    CalendarView calendarView;
    @BindView(R.id.cydk_calendar_layout)
    CalendarLayout cydkCalendarLayout;
    //滑动title值设置的是时间
    private int oldyear = 0, oldmonth = 0, oldday = 0;
    /**
     * 0 until the first date-selected callback has run and 1 afterwards. It decides whether the
     * selected date gets an invisible white marker or a colorAccent marker.
     */
    private int flagT = 0;
    /**
     * Set to true in onCreate and onResume, and read only by the clock-in button handler.
     */
    private boolean isLogin;
    private String username;
    /**
     * True once the grade popup has been shown from the header; set only after selectGrade's
     * request succeeds, and cleared whenever the popup is closed through this activity.
     */
    private boolean isShow = false;
    /**
     * Becomes true on the first date selection after the initial one and is never reset; every
     * event carries it.
     */
    private boolean isClick = false;

    /**
     * Replaced with a new instance on each successful grade fetch and null before that. The
     * handlers that dereference it without a check run only after isShow has been set, or when the
     * popup itself calls back.
     */
    private CYDKSelectGradePopwindow cydkSelectGradePopwindow;
    CYDKJoinInActivityComponent activityComponent;
    @Inject
    Retrofit retrofitClient;
    @Inject
    Context hostContext;
    /**
     * Activity id and name come from the "activityId" and "activityName" intent extras. They are
     * passed to the grade and share requests, the fragment arguments and the topic screen.
     */
    public String mActionId;
    public String mActionName;
    /**
     * Id of the chosen grade; null until a grade is picked in the popup.
     */
    private String mId;
    /**
     * Inflated without a parent by getShareMessage on success; while it is null, the share
     * callback does nothing.
     */
    private View shareView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cydkjoin_in);
        // Binding must follow setContentView so that the @BindView ids resolve against the
        // inflated layout.
        ButterKnife.bind(this);
        // Injection fills retrofitClient and hostContext. It must run before initView, because
        // initView calls getShareMessage, which uses retrofitClient.
        activityComponent = DaggerCYDKJoinInActivityComponent.builder().appComponent(getAppComponent()).build();
        activityComponent.inject(this);
        isLogin = true;
        initView();
        setLisener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isLogin = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches the share data when the activity comes back to the foreground, so shareView is
        // rebuilt from the server's current rows.
        getShareMessage();
    }

    /**
     * Left empty because the component is built and injected directly in onCreate.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    if (cydkSelectGradePopwindow != null && cydkSelectGradePopwindow.isShowing()) {
                        ivCydkJoinInTitle.setImageResource(R.mipmap.cydk_bottom);
                    }
                    finish();
                    setActivityOutAnim();
                    break;
            }
        }
        return false;
    }


    private void initView() {
        // May be null if no "userId" is stored. It is sent as username in the share request and in
        // the fragment arguments.
        username = userSharedPreferences.getString("userId", null);
        // The calendar starts collapsed.
        cydkCalendarLayout.shrink();
        Intent intent = getIntent();
        mActionId = intent.getStringExtra("activityId");
        mActionName = intent.getStringExtra("activityName");
        // Placed after the extras are read, because the request sends mActionId.
        getShareMessage();
        //添加点击回调
        calendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar calendar, boolean isClick) {
                List<Calendar> calendars = new ArrayList<>();

                int year = calendar.getYear();
                int month = calendar.getMonth();
                int day = calendar.getDay();
                // When the date changes, the previous date gets a white marker with empty text so
                // its highlight is cleared. On the first callback the previous date is still
                // 0.0.0.
                if (oldday != day || oldmonth != month || oldyear != year) {
                    calendars.add(hideSchemeCalendar(oldyear, oldmonth, oldday, getResources().getColor(R.color.color_white), ""));
                }
                oldyear = year;
                oldmonth = month;
                oldday = day;
                // The clearing scheme is applied and redrawn before the new marker is built below.
                calendarView.setSchemeDate(calendars);
                calendarView.update();
                //用textview显示日期年月日
                tvDate.setText(
                        calendar.getYear() + "." + calendar.getMonth() + "." + calendar.getDay());

                // getWeek runs from 0 for Sunday to 6 for Saturday; any other value leaves the
                // previous weekday text.
                switch (calendar.getWeek()) {
                    case 0:
                        tvWeek.setText("星期日");
                        break;
                    case 1:
                        tvWeek.setText("星期一");
                        break;
                    case 2:
                        tvWeek.setText("星期二");
                        break;
                    case 3:
                        tvWeek.setText("星期三");
                        break;
                    case 4:
                        tvWeek.setText("星期四");
                        break;
                    case 5:
                        tvWeek.setText("星期五");
                        break;
                    case 6:
                        tvWeek.setText("星期六");
                        break;
                }
                // The first callback marks the date in white on white, so it stays unhighlighted.
                // Later callbacks mark it with colorAccent and set isClick.
                if (flagT == 0) {
                    flagT = 1;
                    calendars.add(getSchemeCalendar(year, month, day, getResources().getColor(R.color.color_white), ""));
                    calendarView.setSchemeDate(calendars);
                    calendarView.setSchemeColor(getResources().getColor(R.color.color_white), getResources().getColor(R.color.text_colorbalck), getResources().getColor(R.color.color_white));
                } else {
                    calendars.add(getSchemeCalendar(year, month, day, getResources().getColor(R.color.colorAccent), ""));
                    calendarView.setSchemeDate(calendars);
                    calendarView.setSchemeColor(getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.text_colorbalck), getResources().getColor(R.color.color_white));
                    CYDKJoinInActivity.this.isClick = true;
                }

                calendarView.update();
                // Posts the current grade id (possibly null), the date just stored and isClick to
                // EventBus subscribers.
                EventBus.getDefault().post(new CYDKJoinInMessageEventMessage(EventBusCode.CYDKJoinIn, mId, oldyear, oldmonth, oldday, isClick));
            }
        });

        //子fragment添加到布局中
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        CYDKJoinInMainFragment mainFragment = new CYDKJoinInMainFragment();
        Bundle bundle = new Bundle();
        // mId is still null here, because only onItemClick sets it.
        bundle.putString("id", mId);
        bundle.putString("username", username);
        bundle.putInt("year", oldyear);
        bundle.putInt("month", oldmonth);
        bundle.putInt("day", oldday);
        bundle.putString("activityId", mActionId);
        bundle.putString("activityName", mActionName);
        mainFragment.setArguments(bundle);
        transaction.add(R.id.fl_content,
                mainFragment, null);
        transaction.commit();
    }

    private void setLisener() {
        ivCydkTopicBack.setOnClickListener(this);
        relHead.setOnClickListener(this);
        fabMyClockIn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cydk_topic_back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.rel_head:
                // Taps that ButtonUtils reports as a fast double click on the header are ignored.
                if (ButtonUtils.isFastDoubleClick(R.id.rel_head)) {
                    return;
                }
                // Toggles the popup. isShow turns true only after the grade request succeeds, so a
                // second tap before the response arrives starts another fetch.
                if (!isShow) {
                    //弹出
                    selectGrade();
                    ivCydkJoinInTitle.setImageResource(R.mipmap.cydk_top);

                } else {
                    // The popup may already have closed by itself, so dismiss is called only if it
                    // is still showing.
                    if (cydkSelectGradePopwindow.isShowing()) {
                        cydkSelectGradePopwindow.dismiss();
                    }
                    ivCydkJoinInTitle.setImageResource(R.mipmap.cydk_bottom);
                    isShow = false;
                }
                break;
            case R.id.fab_my_clock_in:
                // Opens the topic screen with a "pass" extra and the same activity id and name,
                // using the enter animation.
                if (isLogin) {
                    Intent intent = new Intent(this, CYDKTopicActivity.class);
                    intent.putExtra("pass", "pass");
                    intent.putExtra("activityId", mActionId);
                    intent.putExtra("activityName", mActionName);
                    startActivity(intent);
                    setActivityInAnim();

                }
                break;
        }
    }


    /**
     * Loads the grades for mActionId and flattens the grades of every row, in order, into one
     * list. It then replaces any showing popup with a new one anchored under the header. If the
     * response is unsuccessful, nothing else changes.
     */
    private void selectGrade() {

        retrofitClient.create(CYDKApiService.class)
                .idiomGetGrade(mActionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CYDKTopicListStructure>(this, false) {
                    @Override
                    public void onSuccess(CYDKTopicListStructure structure) {
                        if (structure.getSuccess()) {
                            List<CYDKGrades> cydkGradesList = new ArrayList<>();
                            for (int i = 0; i < structure.getRows().size(); i++) {
                                for (CYDKGrades grades : structure.getRows().get(i).getGrades()) {
                                    cydkGradesList.add(grades);
                                }
                            }
                            if (cydkSelectGradePopwindow != null && cydkSelectGradePopwindow.isShowing()) {
                                cydkSelectGradePopwindow.dismiss();
                            }
                            cydkSelectGradePopwindow = new CYDKSelectGradePopwindow(CYDKJoinInActivity.this, null, CYDKJoinInActivity.this, cydkGradesList, CYDKJoinInActivity.this);
                            cydkSelectGradePopwindow.showAsDropDown(relHead);
                            isShow = true;
                        }
                    }
                });


    }

    /**
     * Builds a marker Calendar for the given day; the color overrides the view's scheme color for
     * that day only.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);

        return calendar;
    }

    /**
     * Same construction as getSchemeCalendar. It is used to overwrite the previous date with a
     * white, empty marker.
     */
    private Calendar hideSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);

        return calendar;
    }


    @Override
    public void onItemClick(Object item, int position) {

        CYDKGrades grades = (CYDKGrades) item;
        //点击、弹出框不显示、文字显示为这个
        tvCydkJoinInTitle.setText(grades.getName());
        if (cydkSelectGradePopwindow.isShowing()) {
            cydkSelectGradePopwindow.dismiss();
        }

        mId = grades.getId();
        EventBus.getDefault().post(new CYDKJoinInMessageEventMessage(EventBusCode.CYDKJoinIn, mId, oldyear, oldmonth, oldday, isClick));

        ivCydkJoinInTitle.setImageResource(R.mipmap.cydk_bottom);
        isShow = false;
    }

    /**
     * Shows the given clock-in status text in the header.
     */
    public void setTvIsClockIn(String isClockIn) {

        tvIsClockIn.setText(isClockIn);

    }

    @Override
    public void onItemClick(String isData) {
        //收到关闭指令时、选择年级选项隐藏
        if (isData.equals("dissMiss")) {
            if (cydkSelectGradePopwindow.isShowing()) {
                cydkSelectGradePopwindow.dismiss();
            }
            ivCydkJoinInTitle.setImageResource(R.mipmap.cydk_bottom);
            isShow = false;


        }
    }


    /**
     * 分享
     */
    public void share( ) {

        StudyDetailShareDialogFragment studyDetailShareDialogFragment = new StudyDetailShareDialogFragment();
        studyDetailShareDialogFragment.show(getSupportFragmentManager(), null);
        studyDetailShareDialogFragment.setCallBack(new StudyDetailShareDialogFragment.StudyDetailShareListener() {
            @Override
            public void studydetailsharelistener(String shareType, String shareContent) {
                // Nothing is shared until getShareMessage has succeeded at least once.
                if (shareView == null) {
                    return;
                }
                if (shareType != null && shareType.equals("shareweixin")) { //分享微信好友
                    // The detached shareView is passed through SimpleUtils.layoutView with 750 by
                    // 1334 before its bitmap is taken; every platform branch uses the same size.
                    SimpleUtils.layoutView(shareView, 750, 1334);
                    Bitmap bitmap = SimpleUtils.getCacheBitmapFromView(shareView);
                    UMImage image = new UMImage(CYDKJoinInActivity.this, bitmap);
                    new ShareAction(CYDKJoinInActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(image)
                            .setCallback(CYDKJoinInActivity.this)
                            .share();
                } else if (shareType != null && shareType.equals("sharepengyouquan")) { //分享到朋友圈
                    SimpleUtils.layoutView(shareView, 750, 1334);
                    Bitmap bitmap = SimpleUtils.getCacheBitmapFromView(shareView);
                    UMImage image = new UMImage(CYDKJoinInActivity.this, bitmap);
                    new ShareAction(CYDKJoinInActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(image)
                            .setCallback(CYDKJoinInActivity.this)
                            .share();
                } else if (shareType != null && shareType.equals("shareQQ")) { //分享到QQ
                    SimpleUtils.layoutView(shareView, 750, 1334);
                    Bitmap bitmap = SimpleUtils.getCacheBitmapFromView(shareView);
                    UMImage image = new UMImage(CYDKJoinInActivity.this, bitmap);
                    new ShareAction(CYDKJoinInActivity.this)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(image)
                            .setCallback(CYDKJoinInActivity.this)
                            .share();
                } else if (shareType != null && shareType.equals("shareweibo")) {  //分享到新浪微博
                    SimpleUtils.layoutView(shareView, 750, 1334);
                    Bitmap bitmap = SimpleUtils.getCacheBitmapFromView(shareView);
                    UMImage image = new UMImage(CYDKJoinInActivity.this, bitmap);
                    new ShareAction(CYDKJoinInActivity.this)
                            .setPlatform(SHARE_MEDIA.SINA)
                            .withMedia(image)
                            .setCallback(CYDKJoinInActivity.this)
                            .share();
                } else if (shareType != null && shareType.equals("sharekongjian")) {  //分享到QQ空间
                    SimpleUtils.layoutView(shareView, 750, 1334);
                    Bitmap bitmap = SimpleUtils.getCacheBitmapFromView(shareView);
                    UMImage image = new UMImage(CYDKJoinInActivity.this, bitmap);
                    new ShareAction(CYDKJoinInActivity.this)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(image)
                            .setCallback(CYDKJoinInActivity.this)
                            .share();
                }
            }
        });
    }
    //获取图片及分享信息
    private void getShareMessage() {
        retrofitClient.create(CYDKApiService.class)
                .idiomShareMessage(username,mActionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<IdiomShareMessageStructure>(this,false) {
                    @Override
                    public void onSuccess(IdiomShareMessageStructure structure) {
                        if (structure.getSuccess()){

                            shareView = getLayoutInflater().inflate(R.layout.item_share_message, null);
                            ImageView imageView = shareView.findViewById(R.id.iv_user_icon);
                            GlideUtils.loadCircleImage(CYDKJoinInActivity.this,structure.getRows().getPicture(),imageView);
                            TextView textView = shareView.findViewById(R.id.tv_user_name);
                            TextView textView1 = shareView.findViewById(R.id.tv_user_time);
                            TextView textView2 = shareView.findViewById(R.id.tv_user_day);
                            textView.setText(structure.getRows().getName());
                            textView1.setText(structure.getRows().getDate());
                            // The days value is turned into text, so setText does not read it as a
                            // resource id if it is numeric.
                            textView2.setText(structure.getRows().getDays()+"");

                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

        retrofitClient.create(CYDKApiService.class)
                .idiomShare()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<IdiomShareStructure>(this, false) {
                    @Override
                    public void onSuccess(IdiomShareStructure structure) {
                        if (structure.getSuccess()) {
                            if (structure.getGoldFlag() != 0) {
                                AwardDialogFragment awardDialogFragment = new AwardDialogFragment();
                                awardDialogFragment.setmType("share");
                                awardDialogFragment.setmContent(structure.getGoldCount() + "");
                                awardDialogFragment.show(getSupportFragmentManager(), null);
                                awardDialogFragment.setAwardCallBack(new AwardDialogFragment.AwardCallBack() {
                                    @Override
                                    public void awardCallBack(String content) {
                                    }
                                });

                            }
                        }
                    }
                });
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }
}
