/*
 * Plays one video in a player screen and can offer a share button for it. onCreate reads the
 * launch extras. A non-empty id triggers a CourseService.findVideo request, and the URL it returns
 * goes to initView; otherwise the path extra goes to initView directly. initView either sets up
 * the player or shows an error and closes. The isShare flag decides whether the share button shows
 * and whether module, name and pic are read; onClick later uses those fields to build the share
 * request. Back presses are first offered to the player through Jzvd.backPress, and onPause
 * releases all players.
 */
package com.example.yuwentianxia.ui.activity.menu;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.CourseService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.course.DaggerVideoComponent;
import com.example.yuwentianxia.custemview.JZMediaIjk;
import com.example.yuwentianxia.custemview.MyOrientationPlayer;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.VideoPath;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.videoplayer_cydk_video)
    MyOrientationPlayer videoplayerCydkVideo;
    /**
     * Content id from the launch extras. When it is non-empty it takes priority over path, and it
     * is also sent as contentId when sharing.
     */
    private String id;
    /**
     * Direct video URL from the extras, used only when id is empty.
     */
    private String path;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * Defaults to false when the extra is absent. module, name and pic are read from the intent
     * only when it is true, so otherwise they stay null.
     */
    private boolean isShare;
    private String pic;
    private String module;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        //使时间隐藏
        videoplayerCydkVideo.batteryTimeLayout.setVisibility(View.GONE);
        videoplayerCydkVideo.batteryLevel.setVisibility(View.GONE);
        setListener();
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        path = intent.getStringExtra("path");
        hideFloatWindow();

        isShare = intent.getBooleanExtra("isShare",false);
        if(isShare){
            ivShare.setVisibility(View.VISIBLE);
            module = intent.getStringExtra("module");
            name = intent.getStringExtra("name");
            pic = intent.getStringExtra("pic");
        }else{
            ivShare.setVisibility(View.GONE);
        }

        if (controlUtils != null && controlUtils.isPlaying()) {
            controlUtils.playOrPause();
        }
        // Example: id "abc" with a path also set ignores the path and waits for the server URL. An
        // empty id with an empty path reaches initView's error branch and closes the screen.
        if (!TextUtils.isEmpty(id)) {
            getData();
        } else {
            initView(path);
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerVideoComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    private void setListener() {
        back.setOnClickListener(this);
        ivShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.iv_share:
                showShareDialog(false, getSupportFragmentManager(), new StudyDetailShareDialogFragment.StudyDetailShareListener() {
                    @Override
                    public void studydetailsharelistener(String platform, String type) {
                        Map<String, Object> hmap = new HashMap<>();
                        // Title joins module and name: module 国学动画 and name X give 国学动画模块-X.
                        hmap.put("title", module + "模块-" + name);
                        hmap.put("contentId", id);
                        // When no picture was passed, picturePaths is left out of the map rather
                        // than sent empty.
                        if (!TextUtils.isEmpty(pic)) {
                            hmap.put("picturePaths", pic);
                        }
                        hmap.put("sharePlatform", getSharePlatform(platform));
                        getShareUrl(hmap, platform);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 重写onBackPressed（）返回事件
     */
    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled the press itself, and then the
        // activity must stay open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player as the screen leaves the foreground, so playback does
        // not go on while the activity is paused.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first goes to the player; if it does not handle it, back closes the activity here.
        // Otherwise false is returned, so the key is not reported as consumed.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (Jzvd.backPress()) {
                    return true;
                }
                finish();
                setActivityOutAnim();
            }
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * A non-empty path goes to the player with an empty title, index 0 and the JZMediaIjk engine
     * class. An empty or null path, including an empty URL from the server, shows an error and
     * closes with the exit animation.
     */
    private void initView(String path) {
        if (!TextUtils.isEmpty(path)) {
            videoplayerCydkVideo.setUp(path, "", 0, JZMediaIjk.class);
        } else {
            showError("资源不存在");
            finish();
            setActivityOutAnim();
        }
    }

    /**
     * Looks up the video record for id on an IO thread and delivers it on the main thread, because
     * initView touches the player view. Only onSuccess is overridden, so other outcomes are left
     * to BaseSubscriber.
     */
    private void getData() {
        retrofit.create(CourseService.class).findVideo(id).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<BaseBean<VideoPath>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<VideoPath> videoPathBaseBean) {
                        // The server URL is passed unchecked; an empty value still lands in
                        // initView's error branch.
                        initView(videoPathBaseBean.getRows().getVideo());
                    }
                });
    }
}
