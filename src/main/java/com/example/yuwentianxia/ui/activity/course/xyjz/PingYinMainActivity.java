/*
 * Hosts a course screen with a video player and four tabbed content panes. Checking one of the
 * four radio buttons runs onCheckedChanged, which first calls hind to hide every existing pane and
 * clear all tab states, then adds or shows the chosen fragment in fl_content in one transaction.
 * The four fragment fields are shared state; onCreate restores them by tag so that panes the
 * FragmentManager kept are reused rather than added again. A CourseVideoEventMessage with a video
 * prepares the player and shows rl_play, and tapping rl_play starts playback.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.custemview.JCSimple;
import com.example.yuwentianxia.custemview.JZMediaIjk;
import com.example.yuwentianxia.data.EventBusCode;
import com.example.yuwentianxia.data.event.CourseVideoEventMessage;
import com.example.yuwentianxia.ui.activity.menu.zhishijingjiang.ZhiShiJingJiangPingJiaActivity;
import com.example.yuwentianxia.ui.fragment.course.CourseCatalogueFragment;
import com.example.yuwentianxia.ui.fragment.course.CourseEvaluateFragment;
import com.example.yuwentianxia.ui.fragment.course.CourseRecommendFragment;
import com.example.yuwentianxia.ui.fragment.course.CourseTeacherMessageFragment;
import com.willy.ratingbar.ScaleRatingBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PingYinMainActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.iv_course_img)
    ImageView ivCourseImg;
    @BindView(R.id.videoplayer_video)
    JCSimple videoplayerVideo;
    @BindView(R.id.tv_study_num)
    TextView tvStudyNum;
    @BindView(R.id.tv_study_course_name)
    TextView tvStudyCourseName;
    @BindView(R.id.ratingBar_tbjc)
    ScaleRatingBar ratingBarTbjc;
    @BindView(R.id.tv_study_comments_num)
    TextView tvStudyCommentsNum;
    @BindView(R.id.radiobtn_my_mulu)
    RadioButton radiobtnMyMulu;
    @BindView(R.id.v_my_mulu)
    View vMyMulu;
    @BindView(R.id.radiobtn_my_kechengjieshao)
    RadioButton radiobtnMyKechengjieshao;
    @BindView(R.id.v_my_kechengjieshao)
    View vMyKechengjieshao;
    @BindView(R.id.radiobtn_my_pingjia)
    RadioButton radiobtnMyPingjia;
    @BindView(R.id.v_my_pingjia)
    View vMyPingjia;
    @BindView(R.id.radiobtn_my_laoshi)
    RadioButton radiobtnMyLaoshi;
    @BindView(R.id.v_my_laoshi)
    View vMyLaoshi;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;

    /**
     * Shared by onCreate, onCheckedChanged and hind, so every pane transaction goes through this
     * one manager.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Each field stays null until its tab is first checked or onCreate finds a fragment under its
     * tag, and onCheckedChanged uses that null to choose between add and show. The fields share
     * their names with the fragment classes, so inside this class the bare name means the field,
     * while a new expression still resolves to the class.
     */
    private Fragment CourseCatalogueFragment;
    private Fragment CourseRecommendFragment;
    private Fragment CourseEvaluateFragment;
    private Fragment CourseTeacherMessageFragment;


    /**
     * Acts only on COURSE_VIDEO events that carry a video. Any other code, or a message without a
     * video, leaves the player untouched. It runs on the main thread, so the view calls below are
     * allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(CourseVideoEventMessage eventMessage) {
        if (eventMessage.getEventCode() == EventBusCode.COURSE_VIDEO) {
            if (eventMessage.isHasVideo()) {
                // Prepares the player with the event's path and JZMediaIjk as its media class but
                // does not start it. Playback begins only when rl_play is tapped.
                videoplayerVideo.setUp(eventMessage.getVideoPath(), "", 0, JZMediaIjk.class);
                rlPlay.setVisibility(View.VISIBLE);
                // When playback completes, the player view is hidden. A later tap on rl_play makes
                // it visible again and restarts it.
                videoplayerVideo.setCompleteCallBack(new JCSimple.OnCompleteCallBack() {
                    @Override
                    public void onComplete() {
                        videoplayerVideo.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_yin_main);
        // Must follow setContentView, because the views are looked up in the inflated layout. It
        // must also come before setListener, which uses the bound radio buttons.
        ButterKnife.bind(this);
        // After the activity is recreated, the FragmentManager still holds the panes added
        // earlier. Looking them up by the same tags that onCheckedChanged uses points the fields
        // at them again, so switching tabs shows them instead of adding duplicates. On a first
        // launch all four lookups return null.
        CourseRecommendFragment = fragmentManager.findFragmentByTag("recommend");
        CourseTeacherMessageFragment = fragmentManager.findFragmentByTag("teacher");
        CourseCatalogueFragment = fragmentManager.findFragmentByTag("catalogue");
        CourseEvaluateFragment = fragmentManager.findFragmentByTag("evaluate");
        initView();
        setListener();

    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled the back press itself. Only when it
        // returns false does the activity handle the press.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases any video whenever the activity leaves the foreground. The user has to tap
        // rl_play again after coming back.
        Jzvd.releaseAllVideos();
    }

    private void setListener() {
        radiobtnMyKechengjieshao.setOnCheckedChangeListener(this);
        radiobtnMyMulu.setOnCheckedChangeListener(this);
        radiobtnMyPingjia.setOnCheckedChangeListener(this);
        radiobtnMyLaoshi.setOnCheckedChangeListener(this);
        // Checking Mulu after the listeners are attached runs onCheckedChanged, which adds the
        // catalogue pane as the first tab shown. Doing this before the listeners were set would
        // leave fl_content empty.
        radiobtnMyMulu.setChecked(true);
    }

    private void initView() {

    }

    @OnClick({R.id.iv_tbjc_back, R.id.iv_evaluate, R.id.rl_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tbjc_back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.iv_evaluate:
                startActivity(new Intent(this, ZhiShiJingJiangPingJiaActivity.class));
                setActivityInAnim();
                break;
            case R.id.rl_play:
                // The completion callback may have hidden the player, so it is made visible before
                // it starts.
                videoplayerVideo.setVisibility(View.VISIBLE);
                videoplayerVideo.startVideo();
                break;
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a button that becomes checked switches panes. Uncheck notifications, such as the
        // previously selected button being cleared, are ignored.
        if (isChecked) {
            //开启Fragment事务
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // hind runs before the switch, so the old pane is hidden and every tab indicator is
            // cleared. Because hind also unchecks the chosen button, each case checks its own
            // button again and shows its indicator.
            hind(transaction);
            switch (buttonView.getId()) {
                case R.id.radiobtn_my_kechengjieshao:

                    // A null field means the pane was never added, so it is created and added
                    // under the tag that onCreate looks up. Otherwise the existing hidden instance
                    // is shown again and keeps its state.
                    if (CourseRecommendFragment == null) {
                        CourseRecommendFragment = new CourseRecommendFragment();
                        transaction.add(R.id.fl_content, CourseRecommendFragment, "recommend");
                    } else {
                        transaction.show(CourseRecommendFragment);
                    }
                    radiobtnMyKechengjieshao.setChecked(true);
                    vMyKechengjieshao.setVisibility(View.VISIBLE);
                    break;
                case R.id.radiobtn_my_laoshi:
                    if (CourseTeacherMessageFragment == null) {
                        CourseTeacherMessageFragment = new CourseTeacherMessageFragment();
                        transaction.add(R.id.fl_content, CourseTeacherMessageFragment, "teacher");
                    } else {
                        transaction.show(CourseTeacherMessageFragment);
                    }
                    radiobtnMyLaoshi.setChecked(true);
                    vMyLaoshi.setVisibility(View.VISIBLE);
                    break;
                case R.id.radiobtn_my_mulu:
                    if (CourseCatalogueFragment == null) {
                        CourseCatalogueFragment = new CourseCatalogueFragment();
                        // The catalogue pane is the only one given arguments: its type is set to
                        // PingYin.
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "PingYin");
                        CourseCatalogueFragment.setArguments(bundle);
                        transaction.add(R.id.fl_content, CourseCatalogueFragment, "catalogue");
                    } else {
                        transaction.show(CourseCatalogueFragment);
                    }
                    radiobtnMyMulu.setChecked(true);
                    vMyMulu.setVisibility(View.VISIBLE);
                    break;
                case R.id.radiobtn_my_pingjia:
                    if (CourseEvaluateFragment == null) {
                        CourseEvaluateFragment = new CourseEvaluateFragment();
                        transaction.add(R.id.fl_content, CourseEvaluateFragment, "evaluate");
                    } else {
                        transaction.show(CourseEvaluateFragment);
                    }
                    radiobtnMyPingjia.setChecked(true);
                    vMyPingjia.setVisibility(View.VISIBLE);
                    break;
            }

            // The hide, add and show steps queued above are applied together as one transaction at
            // this commit.
            transaction.commit();
        }
    }

    /**
     * Leaves every created pane hidden and every tab button and indicator cleared, so the caller
     * only has to turn on its single chosen tab. Null fields are skipped because those panes were
     * never added.
     */
    private void hind(FragmentTransaction transaction) {
        //如果不为空，就先隐藏起来
        if (CourseCatalogueFragment != null) {
            transaction.hide(CourseCatalogueFragment);
        }
        if (CourseRecommendFragment != null) {
            transaction.hide(CourseRecommendFragment);
        }
        if (CourseEvaluateFragment != null) {
            transaction.hide(CourseEvaluateFragment);
        }
        if (CourseTeacherMessageFragment != null) {
            transaction.hide(CourseTeacherMessageFragment);
        }
        radiobtnMyKechengjieshao.setChecked(false);
        radiobtnMyMulu.setChecked(false);
        radiobtnMyPingjia.setChecked(false);
        radiobtnMyLaoshi.setChecked(false);
        vMyKechengjieshao.setVisibility(View.GONE);
        vMyMulu.setVisibility(View.GONE);
        vMyPingjia.setVisibility(View.GONE);
        vMyLaoshi.setVisibility(View.GONE);
    }
}
