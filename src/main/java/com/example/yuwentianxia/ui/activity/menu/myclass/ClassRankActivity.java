/*
 * Shows the user's standing in a class. The name and avatar come from shared preferences; the
 * rank, coin count and completed-task count come from one rank request; and a MyClassRankFragment
 * with the same class id fills fl_content. The share area opens a platform picker, the chosen
 * value is mapped to a SHARE_MEDIA, and a capture of the window is shared. As UMShareListener,
 * this activity shows ClassRankShareDialogFragment on a result, and onRestart shows it after a
 * WeChat share through the isShareWeiXin flag. onActivityResult forwards to UMShareAPI so the
 * share library can deliver its results.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.yuwentianxia.apis.ClassService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.banji.DaggerClassRankComponent;
import com.example.yuwentianxia.data.group.ClassTaskRankStructure;
import com.example.yuwentianxia.ui.fragment.menu.ClassRankShareDialogFragment;
import com.example.yuwentianxia.ui.fragment.menu.MyClassRankFragment;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;
import com.example.yuwentianxia.utils.GlideUtils;
import com.example.yuwentianxia.utils.ShareUtil;
import com.example.yuwentianxia.utils.SimpleUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassRankActivity extends BaseActivity implements View.OnClickListener, UMShareListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_gold_num)
    TextView tvGoldNum;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_task_num)
    TextView tvTaskNum;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;

    // Query parameters for the class task rank request
    private Map<String, Object> mapFiled = new HashMap<>();


    /**
     * share sets this for WEIXIN and WEIXIN_CIRCLE only, and onRestart clears it after showing the
     * dialog once.
     */
    private boolean isShareWeiXin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_rank);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerClassRankComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs on every return from the stopped state, so the flag limits the dialog to
        // returns that follow a WeChat share.
        if (isShareWeiXin) {
            ClassRankShareDialogFragment fragment = new ClassRankShareDialogFragment();
            // The fragment state counts as saved until onStart, so show() would throw here.
            getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
            isShareWeiXin = false;
        }

    }

    private void initView() {
        String id = getIntent().getStringExtra("id");
        // Either value may be null when nothing is stored; a null name leaves the text view empty,
        // and the placeholder image stands in for a missing avatar.
        String name = getAppComponent().getSharedPreferences().getString("name", null);
        String avator = getAppComponent().getSharedPreferences().getString("picture", null);
        tvName.setText(name);
        GlideUtils.loadCircleImagePlaceholder(this, avator, ivIcon, R.mipmap.user_head);

        // Only the caller's own figures are read from the response, so the request asks for page 0
        // with a limit of 1.
        mapFiled.put("page", 0);
        mapFiled.put("classId", id);
        mapFiled.put("limit", 1);
        retrofit.create(ClassService.class).getClassTaskRank(mapFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ClassTaskRankStructure>(this, false) {
                    @Override
                    public void onSuccess(ClassTaskRankStructure entity) {
                        tvNum.setText(entity.getMyRank());

                        if (!TextUtils.isEmpty(entity.getMyAwareCount()))
                        {
                            // Counts above 9999 are capped in the text, so 12000 shows as 9999+
                            // and 9999 shows as is; an empty count leaves the view's current text.
                            if (9999 < Integer.valueOf(entity.getMyAwareCount())) {
                                tvGoldNum.setText("9999+");
                            } else {
                                tvGoldNum.setText(entity.getMyAwareCount());
                            }
                        }


                        // Prefixes the task count with its label, giving for example 完成任务数：3.
                        tvTaskNum.setText("完成任务数：" + entity.getMyTaskCount());
                    }
                });

        // The fragment gets the same class id as an argument and fills fl_content, unless a
        // restored one is already there.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        MyClassRankFragment classRankFragment = new MyClassRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        classRankFragment.setArguments(bundle);
        fragmentTransaction.add(R.id.fl_content, classRankFragment);
        fragmentTransaction.commit();
    }

    private void setListener() {
        ivBack.setOnClickListener(this);
        rlShare.setOnClickListener(this);
    }

    /**
     * Back finishes the screen and plays the exit animation; share opens the platform picker.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.rl_share:
                // Only value from the picker callback is used; share maps it to a platform, and
                // shareVal is ignored.
                showShareDialog(false, getSupportFragmentManager(), new StudyDetailShareDialogFragment.StudyDetailShareListener() {
                    @Override
                    public void studydetailsharelistener(String value, String shareVal) {
                        share(value);
                    }
                });
                break;
        }
    }

    /**
     * Shares a picture of this screen with this activity as listener. WeChat does not always call
     * back, so a WeChat share marks isShareWeiXin for onRestart.
     */
    private void share(String value) {
        SHARE_MEDIA platform = ShareUtil.platformOf(value);
        // A picker value that maps to no platform is dropped without any share.
        if (platform == null) {
            return;
        }
        isShareWeiXin = platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE;
        // Captures the whole window as it looks when share runs, not just the rank area.
        UMImage image = new UMImage(this, SimpleUtils.getCacheBitmapFromView(getWindow().getDecorView()));
        new ShareAction(this).setPlatform(platform).withMedia(image).setCallback(this).share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the share library does not receive the results of the platform
        // activities it starts.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Runs for a successful share on any platform; onStart, onError and onCancel do nothing,
        // so a failed or cancelled share shows no feedback.
        ClassRankShareDialogFragment fragment = new ClassRankShareDialogFragment();
        fragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }
}
