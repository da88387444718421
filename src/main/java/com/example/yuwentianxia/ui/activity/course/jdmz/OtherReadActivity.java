/*
 * Shows one chapter of a classic-literature course with its audio and lets the learner record
 * their own reading, replay it and share it. onCreate binds the views, and initView builds the
 * mode menu and calls getChapter. getChapter fetches the chapter list, checks the saved study
 * config for the last chapter and passes that chapter's id to loadChapterDeta. loadChapterDeta
 * fetches the content, and updateChapter then either builds a line list synced to playback or
 * fills the WebView. Course audio is driven through controlUtils, which is rebuilt in every
 * onResume. The learner's recording is replayed by the private mPlayer, and the record panel
 * follows mRecordType (0 ready, 1 recording, 2 recorded) together with changeUi.
 */
package com.example.yuwentianxia.ui.activity.course.jdmz;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.GXJCHMenuSelectAdapter;
import com.example.yuwentianxia.adapter.RecycleLRCAdapter;
import com.example.yuwentianxia.adapter.RecycleLRCChildAdapter;
import com.example.yuwentianxia.apis.JingDianMingZhuService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.jdmz.DaggerOtherReadComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.GXJCTypeBean;
import com.example.yuwentianxia.data.LRCDataBean;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.data.course.jdmz.MingZhuContent;
import com.example.yuwentianxia.data.user.StudyConfig;
import com.example.yuwentianxia.manager.Mp3LoadManager;
import com.example.yuwentianxia.ui.activity.course.xyjz.HanZiStudyDetailActivity;
import com.example.yuwentianxia.ui.fragment.course.ChineseCMGeneralReadDialogFragment;
import com.example.yuwentianxia.ui.fragment.course.ChuanTongWenHuaCatalogFragment;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;
import com.example.yuwentianxia.utils.Arith;
import com.example.yuwentianxia.utils.Mp3PlayerControlUtils;
import com.example.yuwentianxia.utils.RecorderUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Deprecated
public class OtherReadActivity extends BaseActivity implements ChineseCMGeneralReadDialogFragment.onBackClickListener, ChuanTongWenHuaCatalogFragment.SetCatelog, EasyPermissions.PermissionCallbacks {
    /**
     * Back-key handling in onKeyDown uses this manager to choose between popping a fragment and
     * closing the activity.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();

    /**
     * Audio URL of the chapter now shown, set by updateChapter and handed to controlUtils when
     * iv_play is tapped.
     */
    private String mVideoPath;

    private RecycleLRCAdapter recycleLRCAdapter;

    private String id;

    private String chapterId;

    private String name;

    private String zhengwen;

    private String gid;

    /**
     * initVideo compares the new path against this one, so the same URL is not downloaded twice in
     * a row.
     */
    private String mOldVideoPath = "";//当前播放的url
    /**
     * Kept so that onPermissionsGranted can resume this download once a storage grant arrives
     * after the request.
     */
    private Mp3LoadManager.DownloadInfo download = new Mp3LoadManager.DownloadInfo();
    /**
     * Local path of the downloaded audio, set by loadData from the download result.
     */
    private String FileMp3;

    /**
     * Plays both the downloaded chapter audio (loadData) and the learner's recording (play).
     * onPause pauses it, and onDestroy releases it and sets it to null.
     */
    private MediaPlayer mPlayer = new MediaPlayer();

    /**
     * In setRecordClick case 2 this flag separates a paused preview from one that has not started,
     * so a tap resumes the preview instead of restarting it.
     */
    private boolean recordPaused = false;

    private int height;

    /**
     * Elapsed recording seconds counted by the initTime handler. changeUi(2) resets it to 0, and
     * the handler stops recording once it reaches 120.
     */
    private int recordSeconds = 0;

    /**
     * Record-panel state that decides what setRecordClick does: 0 starts a recording, 1 finishes
     * it and 2 toggles the preview. Callers set it before or after calling changeUi, which never
     * changes it.
     */
    private int mRecordType;


    private RecorderUtil mRecorderUtil;

    private GXJCHMenuSelectAdapter gxjchMenuSelectAdapter;

    /**
     * Created by changeUi(1) through initTime. changeUi(2) and onDestroy clear its pending
     * messages and set it to null.
     */
    private Handler mTimeHandler;

    /**
     * Created on the first catalog tap and reused afterwards, so it keeps the chapter list it was
     * given at that moment.
     */
    private ChuanTongWenHuaCatalogFragment chuanTongWenHuaCatalogFragment;

    /**
     * Index of the current chapter in the fetched list. getChapter falls back to it when no saved
     * chapter matches.
     */
    private int chapterPosition = 0;

    /**
     * Searched by onBackClickListener to find the position and name of a chapter chosen in the
     * read dialog.
     */
    private List<CourseBean> courseBeanList = new ArrayList<>();

    @BindView(R.id.catalog)
    ImageView catalog;
    /**
     * Toggle state of the catalog dropdown. setCate resets it when a chapter is picked.
     */
    private boolean isCatalogShow = false;

    @BindView(R.id.bottom_seek_progress)
    SeekBar bottomSeekProgress;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.web_chinese_cmgeneral)
    WebView webChineseCmgeneral;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.rcl_study_record_menu)
    RecyclerView rclStudyRecordMenu;
    @BindView(R.id.iv_record_type)
    ImageView ivRecordType;
    @BindView(R.id.rl_btns)
    RelativeLayout rlBtns;
    @BindView(R.id.tv_record_message)
    TextView tvRecordMessage;
    @BindView(R.id.tv_record_close)
    TextView tvRecordClose;
    @BindView(R.id.rl_record_c)
    RelativeLayout rlRecordC;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_last)
    ImageView ivLast;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_play_state)
    ImageView ivPlayState;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_chinese_cm_cmgeneral_title)
    TextView tvChineseCmCmgeneralTitle;
    @BindView(R.id.rcy_lrc)
    RecyclerView rcyLrc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_read);
        ButterKnife.bind(this);
        // Reads the header's layout height right after binding, while the layout params still hold
        // the XML value.
        height = ((RelativeLayout.LayoutParams) relHead.getLayoutParams()).height;
        initView();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerOtherReadComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (fragmentManager.getBackStackEntryCount() == 0) {
                    finish();
                    setActivityOutAnim();
                } else {
                    fragmentManager.popBackStack();
                }
            }
        }
        return false;
    }

    private void initView() {
        // Reads the book name, id and gid from the intent. The book id is later sent with the menu
        // request and stored as v1 in the progress data.
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        gid = getIntent().getStringExtra("gid");
        controlUtils.setType("JDMZ");
        // The recorder is obtained through getInstance, so its file name may still hold a
        // recording made earlier; the menu and share code check that name.
        mRecorderUtil = RecorderUtil.getInstance();

        // A bottom panel 60dp high is the collapsed player bar; the record actions expand it to
        // 150dp to show the record controls.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
        params.height = getPixelsFromDp(60);
        bottom.setLayoutParams(params);
        changeUi(0);

        List<GXJCTypeBean> list = new ArrayList<>();
        // The ids "0", "1" and "2" are the keys matched by the click switch below; case "3" has no
        // menu item.
        list.add(new GXJCTypeBean("0", "    朗读   "));
        list.add(new GXJCTypeBean("1", "    录音   "));
        list.add(new GXJCTypeBean("2", "  试听录音  "));
        gxjchMenuSelectAdapter = new GXJCHMenuSelectAdapter(this, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rclStudyRecordMenu.setLayoutManager(linearLayoutManager);
        rclStudyRecordMenu.setAdapter(gxjchMenuSelectAdapter);
        gxjchMenuSelectAdapter.setItemClickListener(new GXJCHMenuSelectAdapter.PublishCourseClickListener() {
            @Override
            public void onItemClick(Object itemData, int order) {
                GXJCTypeBean school = (GXJCTypeBean) itemData;
                switch (school.getId()) {
                    case "0":
                        //朗读
                        if (mVideoPath == null || mVideoPath.contains("null")) {
                            showError("暂无音频");
                        }
                        break;
                    case "1":
                        //录音
                        if (controlUtils.isPlaying()) {
                            controlUtils.playOrPause();
                        }
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
                        params.height = getPixelsFromDp(150);
                        bottom.setLayoutParams(params);
                        rlRecordC.setVisibility(View.VISIBLE);
                        // If an earlier recording file exists, the state goes back to 0 so the
                        // next record tap starts a new take. Without a file, mRecordType keeps its
                        // current value.
                        if (mRecorderUtil.getFileName() != null && !mRecorderUtil.getFileName().equals("")) {
                            mRecordType = 0;
                            changeUi(0);
                        }
                        break;
                    case "2":
                        //试听录音
                        if (mRecorderUtil.getFileName() == null || mRecorderUtil.getFileName().equals("")) {
                            showToast("请先录音");
                        } else {
                            mRecordType = 2;
                            ivRecordType.setImageResource(R.mipmap.luyin_play);

                            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
                            params1.height = getPixelsFromDp(150);
                            bottom.setLayoutParams(params1);
                            rlRecordC.setVisibility(View.VISIBLE);
                            changeUi(3);
                        }
                        break;
                    case "3":

                        break;
                }
            }
        });

        getChapter();
    }

    @OnClick({R.id.tv_retake, R.id.catalog, R.id.iv_last, R.id.iv_share, R.id.iv_next, R.id.tv_complete, R.id.iv_play_state, R.id.iv_play, R.id.back, R.id.iv_record_type, R.id.tv_record_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.iv_record_type:
                // The action depends on the current state: 0 starts recording after a permission
                // check, 1 stops it and 2 toggles the preview.
                setRecordClick(mRecordType);
                break;
            case R.id.tv_retake:
                // Goes back to the ready panel without removing the file, so the next record tap
                // overwrites the take.
                mRecordType = 0;
                changeUi(0);
                break;
            case R.id.tv_complete:
                // Collapses the panel and keeps the recorded file, so the preview and share
                // actions can still use it.
                mRecordType = 0;
                rlRecordC.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
                params2.height = getPixelsFromDp(60);
                bottom.setLayoutParams(params2);
                break;
            case R.id.iv_last:
                controlUtils.playLast();
                break;
            case R.id.iv_next:
                controlUtils.playNext();
                break;
            case R.id.iv_play:
                // The chapter id, URL and name are handed over on every tap, so playback always
                // follows the chapter most recently loaded.
                controlUtils.setMp3Id(chapterId);
                controlUtils.setPath(mVideoPath);
                controlUtils.setName(name);
                controlUtils.playOrPause();
                break;
            case R.id.iv_play_state:
                controlUtils.changePlayType();
                break;
            case R.id.tv_record_close:
                // Pauses only the preview player and then collapses the panel back to 60dp.
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();

                }
                mRecordType = 0;
                rlRecordC.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
                params3.height = getPixelsFromDp(60);
                bottom.setLayoutParams(params3);
                break;
            case R.id.catalog:
                // The icon swap shows whether the dropdown is open. The fragment is built once
                // with courseBeans and then shown again below the header.
                if (isCatalogShow) {
                    isCatalogShow = false;
                    catalog.setBackgroundResource(R.mipmap.chuantongwenhua_next);
                    if (chuanTongWenHuaCatalogFragment != null) {
                        chuanTongWenHuaCatalogFragment.dismiss();
                    }
                } else {
                    catalog.setBackgroundResource(R.mipmap.chuantongwenhua_last);
                    isCatalogShow = true;
                    if (chuanTongWenHuaCatalogFragment != null) {
                        chuanTongWenHuaCatalogFragment.showAsDropDown(relHead);

                    } else {
                        chuanTongWenHuaCatalogFragment = new ChuanTongWenHuaCatalogFragment(this, mSDK_INT, courseBeans, 0, this);
                        chuanTongWenHuaCatalogFragment.showAsDropDown(relHead);

                    }
                }

                break;
            case R.id.iv_share:
                // Without a recording, only the chapter text can be shared. The in-app target
                // "shareyuwentianxia" needs a recording and only shows a toast, and other
                // platforms ask for a share URL for the chapter. The return keeps the upload
                // branch from running.
                if (TextUtils.isEmpty(mRecorderUtil.getFileName())) {
                    showShareDialog(true, getSupportFragmentManager(), new StudyDetailShareDialogFragment.StudyDetailShareListener() {
                        @Override
                        public void studydetailsharelistener(String title, String text) {
                            if (title.equals("shareyuwentianxia")) {
                                showToast("你没有录音呦，请先录音");
                            } else {
                                Map<String, Object> stringMap = new HashMap<>();
                                stringMap.put("title", "经典名著-" + name);//标题为 经典名著 + 章节名
                                stringMap.put("contentId", chapterId);//内容ID
                                stringMap.put("content", zhengwen);//内容
                                stringMap.put("sharePlatform", getSharePlatform(title));
                                getShareUrl(stringMap, title);
                            }
                        }
                    });
                    return;
                }

                // With a recording, the file is uploaded first and its remote path is shared. The
                // in-app target uses shareClass, and other platforms send the path as
                // resourcePath.
                upLoadFile(mRecorderUtil.getFileName(), new FileUpLoadCallBack() {
                    @Override
                    public void callback(boolean success, String path) {
                        if (success) {
                            showShareDialog(true, getSupportFragmentManager(), new StudyDetailShareDialogFragment.StudyDetailShareListener() {
                                @Override
                                public void studydetailsharelistener(String title, String text) {
                                    if (title.equals("shareyuwentianxia")) {
                                        shareClass(path, "经典名著", zhengwen);
                                    } else {
                                        Map<String, Object> stringMap = new HashMap<>();
                                        stringMap.put("title", "我分享了一段录音，来试听吧！");//标题为  我分享了一段录音，来试听吧！ 到做静态数据
                                        stringMap.put("resourcePath", path);//用户录音的URL
                                        stringMap.put("contentId", chapterId);//内容ID
                                        stringMap.put("content", zhengwen);//内容
                                        stringMap.put("sharePlatform", getSharePlatform(title));
                                        getShareUrl(stringMap, title);
                                    }
                                }
                            });
                        } else {
                            showToast("上传失败！");
                        }
                    }
                });
                break;
        }
    }

    private void initVideo() {
        // A null path shows a toast and leaves mOldVideoPath unchanged, so a later valid path
        // still triggers a download.
        if (!mOldVideoPath.equals(mVideoPath)) {
            if (mVideoPath != null) {
                mOldVideoPath = mVideoPath;

                Mp3LoadManager.DownloadInfo downloadInfo = new Mp3LoadManager.DownloadInfo();
                downloadInfo.setRemotePath(mVideoPath);
                download = downloadInfo;
                getRequiresPermission(downloadInfo);
            } else {
                Toast.makeText(context, "没有音频文件信息~~", Toast.LENGTH_SHORT).show();
            }

        }

    }

    private void getRequiresPermission() {
        // Asks for both microphone and storage access with request code 1. When both are already
        // held, recording starts at once; otherwise onPermissionsGranted calls record after the
        // grant.
        String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            record();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "获取录音权限（没有此权限将无法录音~）",
                    1, perms);
        }
    }

    private void record() {
        // 开始录音
        mRecorderUtil.startRecording();
        mRecordType = 1;
        changeUi(1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private boolean flagPause = false;

    @Override
    protected void onPause() {
        super.onPause();

        flagPause = true;
        mPlayer.pause();
        mRecorderUtil.stopRecording();
        if (mRecordType == 1) {
            changeUi(2);
        }
    }

    /**
     * Uses the same request code 1 as the recording request and asks only for storage. That is why
     * onPermissionsGranted checks for the audio permission in the granted list.
     */
    private void getRequiresPermission(Mp3LoadManager.DownloadInfo downloadInfo) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            //已获得权限
            loadDown(downloadInfo);
        } else {
            EasyPermissions.requestPermissions(this, "获取读取sd卡权限（没有此权限无法播放~~）",
                    1, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A grant that includes the audio permission starts the recorder; otherwise it resumes the
        // download stored by initVideo. The request code is not inspected.
        if (perms.contains(Manifest.permission.RECORD_AUDIO)) {
            record();
        } else {
            loadDown(download);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(this, "权限获取失败~", Toast.LENGTH_SHORT).show();
        finish();
        setActivityOutAnim();
    }

    /**
     * Chapter list given to the catalog fragment when it is first created; getChapter replaces it
     * with the fetched rows.
     */
    private List<CourseBean> courseBeans = new ArrayList<>();

    private void loadDown(Mp3LoadManager.DownloadInfo downloadInfo) {
        // Both callbacks go through runOnUiThread, so the dialog, toast and player are touched on
        // the main thread whichever thread the manager calls back on.
        showProgressDialog("正在加载音频，请稍等  ～(￣▽￣～)  ");
        Mp3LoadManager.uploadMp3(downloadInfo, new Mp3LoadManager.CallBack() {
            @Override
            public void onSuccess(Mp3LoadManager.DownloadInfo info) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        loadData(info);
                    }
                });
            }

            @Override
            public void onFail(int code, String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        showToast(message);
                    }
                });
            }
        });
    }

    /**
     * Plays the downloaded file at once. reset comes first because setDataSource is only valid on
     * an idle MediaPlayer, and prepare runs synchronously on the calling thread. Only IOException
     * is caught and logged; other exceptions propagate.
     */
    private void loadData(Mp3LoadManager.DownloadInfo info) {

        FileMp3 = info.getLocalPath();

        try {

            mPlayer.reset();
            // 设置播放的视频源
            mPlayer.setDataSource(FileMp3);
            // 准备播放
            mPlayer.prepare();
            // 开始播放
            mPlayer.start();

        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onBackClickListener(String id, String chapterId) {
        controlUtils.stopPlay();
        if (id != null && chapterId != null) {
            for (int i = 0; i < courseBeanList.size(); i++) {
                if (chapterId.equals(courseBeanList.get(i).getId())) {
                    chapterPosition = i;
                    this.chapterId = chapterId;
                    this.name = courseBeanList.get(i).getName();
                    break;
                }
            }
            loadChapterDeta(chapterId);
        }


    }

    private void loadChapterDeta(String chapterId) {
        // chapterId changes before the request, so it is already updated if the request fails. A
        // response with success false leaves the screen and zhengwen untouched.
        this.chapterId = chapterId;

        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        }

        retrofit.create(JingDianMingZhuService.class)
                .getContent(chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<MingZhuContent>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<MingZhuContent> mingZhuContentBaseBean) {

                        if (mingZhuContentBaseBean.getSuccess()) {
                            // Stops the audio of the previous chapter, then shows the new content.
                            // The chapter text is kept in zhengwen for the share payload.
                            controlUtils.stopPlay();
                            updateChapter(mingZhuContentBaseBean.getRows());
                            zhengwen = mingZhuContentBaseBean.getRows().getContent();
                        }

                    }
                });
    }

    private void updateChapter(final MingZhuContent mingZhuContent) {
        // mVideoPath is updated in both branches. A non-empty line list shows the synced list;
        // otherwise the content is rendered as HTML in the WebView.
        mVideoPath = mingZhuContent.getVideo();
        if (mingZhuContent.getLrcList() != null && mingZhuContent.getLrcList().size() > 0) {
            rcyLrc.setVisibility(View.VISIBLE);
            recycleLRCAdapter = new RecycleLRCAdapter(this, mingZhuContent.getLrcList(), 0, null, new RecycleLRCChildAdapter.ChildClickListener() {
                @Override
                public void onChildItemClick(Object itemData, int order) {
                    // Tapping a word inside a line opens the character detail screen with that
                    // text.
                    String name = (String) itemData;
                    Intent intent = new Intent(OtherReadActivity.this, HanZiStudyDetailActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("text", name);
                    startActivity(intent);

                }
            });
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rcyLrc.setLayoutManager(linearLayoutManager1);
            rcyLrc.setAdapter(recycleLRCAdapter);
            // On each progress tick from controlUtils, the line whose time window contains the
            // playback position is highlighted.
            controlUtils.setTimeChangeCallBack(new Mp3PlayerControlUtils.TimeChangeCallBack() {
                @Override
                public void Mp3PlayerControlTimeChange(Long currentPosition, Long duration) {
                    // The loop starts at index 1, so the first line is never highlighted by
                    // playback. The start and duration strings are parsed on each tick. For
                    // example, a currentTime of 14.0 against start 12.5 and duration 3.0 gives
                    // 12.5 < 14.0 < 15.5, so that line matches. Because the bounds are strict, a
                    // time exactly on a boundary matches no line.
                    for (int i = 1; i < mingZhuContent.getLrcList().size(); i++) {
                        Double sTime = Double.valueOf(mingZhuContent.getLrcList().get(i).getStart());
                        Double durationTime = Double.valueOf(mingZhuContent.getLrcList().get(i).getDuration());
                        Double currentTime = Arith.div(currentPosition, 1000);
                        if ((sTime < currentTime) && (currentTime < (sTime + durationTime))) {
                            final LRCDataBean xyjzLrcDataBean = (LRCDataBean) recycleLRCAdapter.getItemData(i);

                            // On every matching tick, studyConfig holds the book id, chapter id,
                            // line id and line start as the latest playback position.
                            studyConfig.clear();
                            studyConfig.put("v1", id);
                            studyConfig.put("v2", chapterId);
                            studyConfig.put("playItem", xyjzLrcDataBean.getId());
                            studyConfig.put("playTime", xyjzLrcDataBean.getStart());

                            // Calls setOrder and scrolls only when the line changes, so the list
                            // does not jump on every tick within the same line.
                            if (i != recycleLRCAdapter.getOrder()) {
                                recycleLRCAdapter.setOrder(i);
                                rcyLrc.scrollToPosition(i);
                            }
                            break;
                        }
                    }

                }
            });


        } else {

            rcyLrc.setVisibility(View.GONE);


            webData(webChineseCmgeneral, mingZhuContent.getContent());
            // bringToFront puts the WebView above the hidden line list.
            webChineseCmgeneral.bringToFront();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From API 21 a WebView blocks http resources on an https page by default. This
                // setting allows them, and older versions already allowed them.
                webChineseCmgeneral.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        hideFloatWindow();
        controlUtils = new Mp3PlayerControlUtils();

        controlUtils.setCurrent(current);
        controlUtils.setTotal(total);
        controlUtils.setTotal(total);
        controlUtils.setBottomSeekProgress(bottomSeekProgress);
        controlUtils.setPlay(ivPlay);
        controlUtils.setLast(ivLast);
        controlUtils.setNext(ivNext);
        controlUtils.setPlayState(ivPlayState);
        controlUtils.onResumeNotifyProgress();
        controlUtils.setOnSeekBarChangeListener();
        controlUtils.setClickCallBack(new Mp3PlayerControlUtils.OnTakeCallBack() {
            @Override
            public void Mp3PlayerControlPlay() {
                Mp3ControlPlay();
            }

            @Override
            public void Mp3PlayerControlPause() {
                Mp3ControlPause();
            }

            @Override
            public void Mp3PlayerControlNext() {
                Mp3ControlNext();
            }

            @Override
            public void Mp3PlayerControlLast() {
                Mp3ControlLast();
            }

            @Override
            public void Mp3PlayerControlChange(BaseBean baseBean) {
                chapterId = controlUtils.getMp3Id();
                MingZhuContent mingZhuContent = (MingZhuContent) baseBean.getRows();
                updateChapter(mingZhuContent);
                zhengwen = mingZhuContent.getContent();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacksAndMessages(null);
            mTimeHandler = null;
        }

        mRecorderUtil.cancelRecording();
        super.onDestroy();
        showFloatWindow();
    }

    private void getChapter() {
        // Loads the book's chapter list, then asks the saved study config under modelId "20" for
        // the last chapter (v1). That chapter is loaded when found; otherwise the one at
        // chapterPosition, which is 0 here, is loaded.
        showProgressDialog("加载中");
        retrofit.create(JingDianMingZhuService.class)
                .findMenu(getIntent().getStringExtra("id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<CourseBean>>>(this, false) {
                    @Override
                    public void onSuccess(final BaseBean<List<CourseBean>> response) {
                        chapterPosition = 0;

                        courseBeans = response.getRows();

                        // This local shadows the field of the same name, and the callback below
                        // reads the local.
                        List<CourseBean> courseBeans = response.getRows();

                        courseBeanList = response.getRows();

                        studyConfig.clear();
                        studyConfig.put("modelId", "20");
                        StudyConfigUtils studyConfigUtils = new StudyConfigUtils(OtherReadActivity.this);
                        studyConfigUtils.setStudyConfigCallBack(new studyConfigCallBack() {
                            @Override
                            public void resultCallBack(BaseBean<StudyConfig> stringBaseBean) {
                                // An empty chapter list returns without loading any chapter.
                                if (courseBeans.isEmpty()) {
                                    return;
                                }
                                if (stringBaseBean.getSuccess()) {
                                    if (stringBaseBean.getRows().getV1() != null) {
                                        // Example with five chapters where the saved v1 matches
                                        // index 2: chapterPosition becomes 2 and that chapter
                                        // loads. With no match, the iteration at i == 4 loads
                                        // chapterPosition, which is still 0.
                                        for (int i = 0; i < courseBeans.size(); i++) {
                                            if (courseBeans.get(i).getId().equals(stringBaseBean.getRows().getV1())) {
                                                Log.e("XLL", "jdmz    courseBeans.get(i).getId():" + courseBeans.get(i).getId());
                                                chapterPosition = i;
                                                loadChapterDeta(response.getRows().get(i).getId());
                                                break;
                                            } else {
                                                if (i == courseBeans.size() - 1) {
                                                    loadChapterDeta(response.getRows().get(chapterPosition).getId());
                                                }
                                            }
                                        }

                                    } else {
                                        loadChapterDeta(response.getRows().get(chapterPosition).getId());
                                    }
                                } else {
                                    loadChapterDeta(response.getRows().get(chapterPosition).getId());
                                }
                            }
                        });
                        // The chapter is chosen only inside resultCallBack, after this request
                        // answers.
                        studyConfigUtils.getStudyConfigs();


                    }
                });

    }


    private void setRecordClick(int type) {
        // Handles a tap on the record button according to the current state.
        switch (type) {
            case 0:
                // Stops any preview before a new recording and resets recordPaused, so a later
                // preview starts from the beginning.
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();

                }
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
                params2.height = getPixelsFromDp(150);
                bottom.setLayoutParams(params2);
                recordPaused = false;
                // The state moves to recording and the timer starts in record(), once permission
                // is held.
                getRequiresPermission();
                // 录音
                break;
            case 1:
                // 完成
                mRecordType = 2;
                mRecorderUtil.stopRecording();
                changeUi(2);
                break;
            case 2:
                // 播放
                ivRecordType.setImageResource(R.mipmap.luyin_pause);

                if (mRecorderUtil.getFileName() == null || mRecorderUtil.getFileName().equals("")) {
                    Toast.makeText(this, "你没有录音呦，请先录音", Toast.LENGTH_SHORT).show();
                } else {
                    if (mPlayer.isPlaying()) {
                        ivRecordType.setImageResource(R.mipmap.luyin_play);
                        mPlayer.pause();
                        recordPaused = true;
                    } else if (recordPaused) {
                        recordPaused = false;
                        mPlayer.start();
                    } else {
                        play();
                    }

                }
                break;
        }
    }


    /**
     * Replays the recorded file from its start. The completion listener restores the play icon
     * only while the panel is still in state 2.
     */
    private void play() {
        try {
            // Same reset-before-setDataSource rule as loadData. On any exception the play icon
            // returns and a toast is shown.
            mPlayer.reset();
            // 设置播放的视频源
            mPlayer.setDataSource(mRecorderUtil.getFileName());
            // 准备播放
            mPlayer.prepare();
            // 开始播放
            mPlayer.start();


            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mRecordType == 2) {
                        ivRecordType.setImageResource(R.mipmap.luyin_play);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ivRecordType.setImageResource(R.mipmap.luyin_play);
            showToast("播放失败");
        }
    }

    /**
     * Sets the record panel for a UI state; callers set mRecordType themselves. 0 is ready, with
     * the close button and start icon. 1 is recording: close is hidden and the timer starts. 2 is
     * recorded: retake and complete are shown, the timer stops and the count resets. 3 is preview,
     * with the retake and complete buttons hidden.
     */
    private void changeUi(int type) {
        switch (type) {
            case 0:
                //录音时
                rlBtns.setVisibility(View.GONE);
                tvRecordClose.setVisibility(View.VISIBLE);
                tvRecordMessage.setText("点击录音");
                ivRecordType.setImageResource(R.mipmap.lunyin_start);
                break;
            case 1:
                //录音
                rlBtns.setVisibility(View.GONE);
                tvRecordClose.setVisibility(View.GONE);
                ivRecordType.setImageResource(R.mipmap.luyin_doing);
                initTime();
                break;
            case 2:
                //录音完成
                rlBtns.setVisibility(View.VISIBLE);
                tvRecordClose.setVisibility(View.VISIBLE);
                ivRecordType.setImageResource(R.mipmap.luyin_play);
                if (mTimeHandler != null) {
                    mTimeHandler.removeCallbacksAndMessages(null);
                    mTimeHandler = null;
                }
                recordSeconds = 0;
                break;
            case 3:
                //试听阶段
                rlBtns.setVisibility(View.GONE);
                tvRecordClose.setVisibility(View.VISIBLE);
                break;
        }

    }

    // Ticks once per second while recording and stops the recording after two minutes
    @SuppressLint("HandlerLeak")
    private void initTime() {
        // The Handler is created on the main thread and uses its looper. Each message shows the
        // count, then increments it and posts itself again. Traced from 0, the message at 1s shows
        // 0, the one at 120s shows 119, and the one at 121s finds 120, so it stops the recording
        // and moves to state 2.
        mTimeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        if (recordSeconds < 60 * 2) {
                            tvRecordMessage.setText(changeSecond(recordSeconds));
                            recordSeconds++;
                            mTimeHandler.sendEmptyMessageDelayed(1, 1000);
                        } else {
                            mRecorderUtil.stopRecording();
                            showToast("录音结束，最长两分钟");
                            mRecordType = 2;
                            changeUi(2);
                        }
                        break;
                }
            }
        };
        mTimeHandler.sendEmptyMessageDelayed(1, 1000);
    }


    @Override
    public void setCate(String str) {
        isCatalogShow = false;
        catalog.setBackgroundResource(R.mipmap.chuantongwenhua_next);
        if (str == null || str.equals("")) {
            return;
        }

        if (!TextUtils.isEmpty(str)) {
            Log.e("XLL", "jdmz    setCate:" + str);
            // Saves the picked chapter id as v1 under modelId "20", the same pair that getChapter
            // reads back to reopen the last chapter.
            studyConfig.clear();
            studyConfig.put("modelId", "20");
            studyConfig.put("v1", str);
            new StudyConfigUtils(this).saveStudyConfig();
        }

        loadChapterDeta(str);
    }
}
