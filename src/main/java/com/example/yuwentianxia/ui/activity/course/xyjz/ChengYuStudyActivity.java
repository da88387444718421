/*
 * Shows one idiom (name, pinyin and explanation) fetched by id from XunYuanJieZiService, with
 * either a video player or a read-aloud audio button, and a button that moves to the next idiom.
 * getContent drives the screen: its success callback fills the text, stores nextId, currentId and
 * currentName, and picks video when mp4 is non-empty; otherwise it shows the read button when
 * voice is non-empty. Tapping read follows initVideo, then getRequiresPermission, loadDown and
 * loadData, which download an MP3 for a new URL and replay the local file for the same URL.
 * mOldVocie records which URL that file belongs to, and it is reset to empty on a missing
 * permission or a failed download so the next tap tries again. One MediaPlayer serves the whole
 * activity: onPause pauses it and onDestroy releases it.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.XunYuanJieZiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.xyjz.DaggerChengYuStudyComponent;
import com.example.yuwentianxia.custemview.JZMediaIjk;
import com.example.yuwentianxia.custemview.MyOrientationPlayer;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.chengyu.ChengYuStudyBean;
import com.example.yuwentianxia.manager.Mp3LoadManager;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChengYuStudyActivity extends BaseActivity {

    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_reads)
    TextView reads;
    @BindView(R.id.chengyu_name)
    TextView name;
    @BindView(R.id.chengyu_pinyin)
    TextView pinyin;
    @BindView(R.id.chengyu_content)
    TextView content;
    @BindView(R.id.chengyu_next)
    TextView next;
    @BindView(R.id.vp_chengyu_video)
    MyOrientationPlayer vpChengyuVideo;
    /**
     * Id of the following idiom from the last response; when it is null or empty the next button
     * stays hidden.
     */
    private String nextId;
    /**
     * Local path of the last downloaded MP3; initVideo replays it when the tapped URL equals
     * mOldVocie.
     */
    private String FileMp3;
    /**
     * Remote audio URL of the current idiom; it is only updated when the response has no video.
     */
    private String voicePath;

    private String currentId;
    private String currentName;

    /**
     * 处理mp3音频流
     */
    private String mOldVocie = "";
    /**
     * Download request for the current audio; initVideo replaces it with a new object each time a
     * different URL is fetched.
     */
    private Mp3LoadManager.DownloadInfo download = new Mp3LoadManager.DownloadInfo();
    /**
     * A single player reused across idioms; it is reset before every new data source.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheng_yu_study);
        ButterKnife.bind(this);
        initView();

        // The first idiom comes from the launching intent's id extra; later idioms arrive through
        // the next button.
        getContent(getIntent().getStringExtra("id"));

        // Hidden until a response sets nextId; onSuccess shows it again only when a next id
        // exists.
        next.setVisibility(View.GONE);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads this same screen with the next idiom instead of starting a new activity,
                // so the audio state (mOldVocie, FileMp3) carries over and initVideo compares URLs
                // to decide whether to download again.
                getContent(nextId);
            }
        });
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Injects fields such as retrofit, which getContent uses to create the service.
        DaggerChengYuStudyComponent.builder().appComponent(getAppComponent()).build().inject(ChengYuStudyActivity.this);
    }

    private void initView() {
        // The player's own back button and battery/time bar are hidden; leaving the screen goes
        // through the back view handled in onViewClicked.
        vpChengyuVideo.backButton.setVisibility(View.GONE);
        vpChengyuVideo.batteryTimeLayout.setVisibility(View.GONE);
    }


    /**
     * 返回键按下时结束页面并播放退出动画
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Jzvd.backPress gets the press first, for example to leave fullscreen; the activity
            // finishes with its exit animation only when the player does not take it.
            if (Jzvd.backPress()) {
                return true;
            }
            finish();
            setActivityOutAnim();
        }
        return false;//这里要返回false，如果改成true，则表示此事件已经被处理，返回键被屏蔽
    }


    @OnClick({R.id.back, R.id.iv_share, R.id.tv_reads})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.iv_share:
                // The callback receives the chosen platform string s; the share title and
                // contentId come from currentName and currentId, set by the last successful load.
                showShareDialog(false, getSupportFragmentManager(), new StudyDetailShareDialogFragment.StudyDetailShareListener() {
                    @Override
                    public void studydetailsharelistener(String s, String url) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("title", "寻源解字模块-成语学习-" + currentName);
                        map.put("contentId", currentId);
                        map.put("sharePlatform", getSharePlatform(s));
                        getShareUrl(map,s);
                    }
                });

                break;
            case R.id.tv_reads:
                // A null or empty voice URL shows the no-audio message without any download, and
                // so does any exception thrown from initVideo.
                if (voicePath == null || voicePath.equals(""))
                    showError("暂无音频");
                else {
                    try {
                        initVideo();

                    } catch (Exception e) {
                        showError("暂无音频");
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            Log.e("XLL", "Jzvd.backPress()");
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.e("XLL", "chengyu onResume");
        // Each time the screen returns to the foreground, any fixed orientation is cleared back to
        // unspecified.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground stops all video players and pauses the audio player.
        Jzvd.releaseAllVideos();
        mediaPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
        // The player is set to null after release; loadData checks for null, so a download that
        // finishes after destruction skips playback.
        mediaPlayer = null;
    }

    private void getContent(String id) {
        showProgressDialog("加载中");
        XunYuanJieZiService xunYuanJieZiService = retrofit.create(XunYuanJieZiService.class);
        // The request runs on the io scheduler and results come back on the main thread, so
        // onSuccess can update views directly.
        xunYuanJieZiService.findChengYuContent(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ChengYuStudyBean>>(ChengYuStudyActivity.this, false) {
                    @Override
                    public void onSuccess(BaseBean<ChengYuStudyBean> chengYuStudyBeanBaseBean) {
                        // Next is shown first and hidden again when the response has no next id;
                        // for example, next = "" leaves it GONE.
                        next.setVisibility(View.VISIBLE);
                        nextId = chengYuStudyBeanBaseBean.getRows().getNext();
                        if (nextId == null || nextId.equals(""))
                            next.setVisibility(View.GONE);
                        currentId = chengYuStudyBeanBaseBean.getRows().getId();
                        currentName = chengYuStudyBeanBaseBean.getRows().getName();
                        name.setText(chengYuStudyBeanBaseBean.getRows().getName());
                        pinyin.setText(chengYuStudyBeanBaseBean.getRows().getPinyin());
                        content.setText(chengYuStudyBeanBaseBean.getRows().getJieshi());

                        // Video wins: with a non-empty mp4 the read button is hidden and voicePath
                        // keeps its old value; otherwise the player is hidden and the read button
                        // depends on voice.
                        if (chengYuStudyBeanBaseBean.getRows().getMp4() != null && !chengYuStudyBeanBaseBean.getRows().getMp4().equals("")) {
                            vpChengyuVideo.setVisibility(View.VISIBLE);
                            vpChengyuVideo.setUp(chengYuStudyBeanBaseBean.getRows().getMp4(), "", 0, JZMediaIjk.class);

                            reads.setVisibility(View.GONE);
                        } else {
                            voicePath = chengYuStudyBeanBaseBean.getRows().getVoice();
                            if (voicePath == null || voicePath.equals(""))
                                reads.setVisibility(View.GONE);
                            else
                                reads.setVisibility(View.VISIBLE);
                            vpChengyuVideo.setVisibility(View.GONE);
                        }

                    }
                });
    }


    private void initVideo() {
        // Compares against the URL whose MP3 was last fetched. Example: with mOldVocie "" and
        // voicePath "a.mp3", the first tap downloads; a second tap with the same voicePath replays
        // FileMp3 from the start.
        if (!mOldVocie.equals(voicePath)) {
            if (voicePath != null) {
                //新音频，先下载
                mOldVocie = voicePath;
                download = new Mp3LoadManager.DownloadInfo();
                download.setRemotePath(voicePath);
                getRequiresPermission(download);
            } else {
                Toast.makeText(context, "没有音频文件信息~~", Toast.LENGTH_SHORT).show();
            }
        } else {
            //mp3重新播放，暂不做缓存相关
            try {
                // reset puts the player back in its idle state, so a data source can be set
                // whatever state it was in before.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(FileMp3);//音频路径
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
                showError("暂无音频");
            }
        }
    }

    /**
     * Request code passed to EasyPermissions with the storage permission prompt.
     */
    private static final int RC_GPS_READ = 1;//sd读取权限

    private void getRequiresPermission(Mp3LoadManager.DownloadInfo downloadInfo) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            loadDown(downloadInfo);
        } else {
            // With the permission missing, the URL marker is cleared, so once the permission is
            // granted the next tap takes the download path again.
            mOldVocie = "";
            EasyPermissions.requestPermissions(this, "获取读取sd卡权限（没有此权限无法播放~~）", RC_GPS_READ, perms);
        }
    }


    //mp3下载
    private void loadDown(Mp3LoadManager.DownloadInfo downloadInfo) {
        showProgressDialog("正在加载音频，请稍等  ～(￣▽￣～)  ");
        // Both callbacks wrap their work in runOnUiThread, so the dialog, toast and player are
        // touched on the main thread whatever thread Mp3LoadManager calls back on.
        Mp3LoadManager.uploadMp3(downloadInfo, new Mp3LoadManager.CallBack() {
            @Override
            public void onSuccess(Mp3LoadManager.DownloadInfo downloadInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        loadData(downloadInfo);
                    }
                });

            }

            @Override
            public void onFail(final int code, final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        mOldVocie = "";
                        showToast(msg);
                    }
                });
            }


        });
    }


    private void loadData(Mp3LoadManager.DownloadInfo downloadInfo) {
        // FileMp3 is stored before the null check; the player is null only after onDestroy, and
        // otherwise it plays the new file from the start.
        FileMp3 = downloadInfo.getLocalPath();//音频本地路径
        if (mediaPlayer == null) {
            return;
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(FileMp3);//音频路径
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
