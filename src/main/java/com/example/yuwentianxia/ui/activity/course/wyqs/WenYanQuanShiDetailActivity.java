/*
 * Shows one classical-text lesson, fetched by the id and gid from the launching intent, in a
 * single WebView. A horizontal tab row switches that WebView between body text, phonetic text,
 * annotations and translation, and a fifth tab opens a related-reading dropdown whose entries load
 * their own content and audio. Lesson audio, previous/next article and play mode are handed to
 * controlUtils, which onResume rebuilds and getData feeds with the neighbour ids after each load.
 * A second menu row offers video, read-aloud, recording, playback and recitation. Recording runs
 * through RecorderUtil, with mRecordType and changeUi driving the panel and a one-second Handler
 * tick capped at 120 seconds. Sharing uploads the recording first when one exists, and both
 * EasyPermissions requests share request code 1.
 */
package com.example.yuwentianxia.ui.activity.course.wyqs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.GXJCHMenuSelectAdapter;
import com.example.yuwentianxia.adapter.HSelectIndicatorAdapter;
import com.example.yuwentianxia.apis.WenYanQuanShiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.wyqs.DaggerWenYanQuanShiDetailComponent;
import com.example.yuwentianxia.custemview.NullScrollWebView;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.GXJCTypeBean;
import com.example.yuwentianxia.data.OptionsBean;
import com.example.yuwentianxia.data.course.tangshi.TangShiSongCiZhuShi;
import com.example.yuwentianxia.data.course.wenyan.WenYanBean;
import com.example.yuwentianxia.data.course.wenyan.WenYanRead;
import com.example.yuwentianxia.manager.Mp3LoadManager;
import com.example.yuwentianxia.manager.Mp3LoadManager.DownloadInfo;
import com.example.yuwentianxia.ui.activity.menu.VideoActivity;
import com.example.yuwentianxia.ui.fragment.course.WenYanReadDialogFragment;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;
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

/**
 * 文言全释详情
 */
public class WenYanQuanShiDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.webview)
    NullScrollWebView webView;

    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.iv_last)
    ImageView ivLast;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_play_state)
    ImageView ivPlayState;
    @BindView(R.id.bottom_seek_progress)
    SeekBar bottomSeekProgress;
    @BindView(R.id.bootom)
    RelativeLayout bottom;

    /**
     * Function menu row; setMenu rebuilds its adapter after every content load, with or without
     * the video entry.
     */
    @BindView(R.id.rcl_study_record_menu)
    RecyclerView rclStudyRecordMenu;

    /**
     * Recording panel; the "ly" and "bf" menu entries show it, and the close and complete buttons
     * hide it.
     */
    @BindView(R.id.rl_record_c)
    LinearLayout rlRecordC;
    @BindView(R.id.iv_record_type)
    ImageView ivRecordType;
    /**
     * Holds the retake and complete buttons; changeUi makes it visible only in the recorded state
     * (2).
     */
    @BindView(R.id.rl_btns)
    RelativeLayout rlBtns;
    @BindView(R.id.rl_mp3_control)
    RelativeLayout rlMp3Control;
    @BindView(R.id.tv_record_message)
    TextView tvRecordMessage;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rcl_study_tab)
    RecyclerView rclStudyTab;
    /**
     * The next and previous buttons are recoloured after each load according to whether a
     * neighbour id exists.
     */
    @BindView(R.id.tv_next_wyqs)
    TextView tvNextWyqs;
    @BindView(R.id.tv_last_wyqs)
    TextView tvLastWyqs;
    @BindView(R.id.tv_record_close)
    TextView tvRecordClose;

    /**
     * initView replaces this list with the five tab entries; their order fixes the positions that
     * setConent and the tab click listener switch on (0–3 content, 4 related reading).
     */
    private List<OptionsBean> list = new ArrayList<>();
    private HSelectIndicatorAdapter<OptionsBean> navigationAdapter;
    /**
     * Kept as a field because scrollToCenter reads the first and last visible positions from it.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Injects this activity's dependencies through the app-wide component.
        DaggerWenYanQuanShiDetailComponent.builder()
                .appComponent(getAppComponent())
                .build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wen_yan_quan_shi_detail);
        ButterKnife.bind(this);
        title.setText(getIntent().getStringExtra("name"));
        // initView must run before getData: it stores gid, which getData sends along with the id,
        // and it creates the reading dialog that getData's result is written into.
        initView();
        getData(getIntent().getStringExtra("id"));
    }

    /**
     * gid goes with every content request; mId is the current article id, replaced from
     * controlUtils after each load.
     */
    private String gid;
    private String name;//文章标题
    private String mId;

    /**
     * Plays the user's recording (and audio downloaded by loadDown); onDestroy releases it and
     * sets it to null.
     */
    private MediaPlayer mPlayer = new MediaPlayer();
    /**
     * Counts elapsed recording seconds; the timer handler advances it, and changeUi(2) resets it
     * to 0.
     */
    private int recordSeconds = 0;
    /**
     * Remote path last passed to the downloader; initVideo compares voice against it to replay the
     * local copy instead of downloading again.
     */
    private String mOldVocie = "";
    /**
     * The DownloadInfo that onPermissionsGranted resumes with after a storage-only permission
     * request.
     */
    private DownloadInfo download = new DownloadInfo();

    private String zhengwen;//正文
    private String zhuyin;//注音
    private String yiwen;//译文
    private String zhushi;//注释
    private String beisong;//背诵
    private String shipin;//视频
    /**
     * Remote lesson audio path; getCatalogContent overwrites it with a related reading's audio,
     * and the play button passes whatever it holds at tap time.
     */
    private String voice;//音频
    private WenYanReadDialogFragment wenYanReadDialogFragment;
    /**
     * Starts empty; getData and the change callback pass the server's list to the dialog through
     * setList.
     */
    private List<WenYanRead> wenYanReads = new ArrayList<>();
    private boolean flagPause = false;

    /**
     * Annotation entries, converted into id/text maps when the annotation tab is shown.
     */
    private List<TangShiSongCiZhuShi> guoXueZhuShis;

    /**
     * Neighbour article ids and their gids; controlUtils gets them for previous/next, and they
     * also decide the button colours.
     */
    private String lastId;
    private String nextId;
    private String lastGId;
    private String nextGId;

    private void initView() {
        name = getIntent().getStringExtra("name");
        mId = getIntent().getStringExtra("id");
        gid = getIntent().getStringExtra("gid");
        //初始化自定义播放器
        controlUtils.setType("WYQS");
        controlUtils.setMp3Id(mId);
        // The dialog lists related readings. An entry whose catalog is "1" has a further level,
        // which getCatalog fetches into the same dialog; any other entry loads straight into the
        // WebView.
        wenYanReadDialogFragment = new WenYanReadDialogFragment(this,
                mSDK_INT, wenYanReads, 0, new WenYanReadDialogFragment.CallBack() {
            @Override
            public void DismissCallBack(boolean isClick) {
                wenYanReadDialogFragment.dismiss();
            }

            @Override
            public void ClickCallBack(WenYanRead read, int position) {
                // For "1" the dialog stays open so the third level can be picked; otherwise the
                // content loads and the dialog closes.
                if (read.getCatalog().equals("1")) {
                    //三级目录
                    getCatalog(read.getId());
                } else {
                    //二级目录
                    //隐藏菜单栏选项
                    getCatalogContent(read.getId());
                    wenYanReadDialogFragment.dismiss();
                }
            }

            // A third-level pick loads its content but does not dismiss the dialog.
            @Override
            public void thirdClick(WenYanRead read) {
                //三级目录
                getCatalogContent(read.getId());
            }
        });

        mRecorderUtil = RecorderUtil.getInstance();
        mRecorderUtil = RecorderUtil.getInstance();

        // Puts the recording panel in its idle look before any content arrives.
        changeUi(0);

        list = new ArrayList<>();
        String[] titles = {"正文学习", "全文注音", "重点诠释", "对应译文", "相关阅读"};
        for (String title : titles) {
            OptionsBean optionsBean = new OptionsBean(title);
            list.add(optionsBean);
        }
        navigationAdapter = new HSelectIndicatorAdapter<OptionsBean>(this, list, 0);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rclStudyTab.setLayoutManager(linearLayoutManager);
        rclStudyTab.setAdapter(navigationAdapter);
        navigationAdapter.setItemClickListener(new HSelectIndicatorAdapter.PublishCourseClickListener() {
            @Override
            public void onItemClick(Object o, int position) {

                // Position 4 does not change the WebView; it drops the reading dialog under the
                // tab row, so the page already shown stays.
                if (position == 4) {
                    wenYanReadDialogFragment.showAsDropDown(rclStudyTab);
                } else {
                    setConent(position);
                }
                // Recentring runs for every tap, including the dropdown tab.
                scrollToCenter(position);
            }
        });
    }

    /**
     * 列表自居中
     */
    private void scrollToCenter(int position) {
        // getChildAt counts only attached children, so the adapter position is converted relative
        // to the first visible item before lookup.
        if (position < navigationAdapter.getItemCount()) {
            int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
            int lastItem = linearLayoutManager.findLastVisibleItemPosition();
            View itemView = rclStudyTab.getChildAt(position - firstItem);
            int itemLeft = itemView.getLeft();
            int itemRight = rclStudyTab.getChildAt(lastItem - position).getLeft();
            // The offset is half the gap between the tapped child's left edge and the left edge of
            // the child mirrored from the last visible one. For example, with items 0–4 visible
            // and item 1 tapped, it scrolls by (left of child 1 − left of child 3) / 2, a negative
            // amount that moves the row toward its start.
            int d = (itemLeft - itemRight) / 2;
            rclStudyTab.smoothScrollBy(d, 0);
        }
    }

    @OnClick({R.id.back, R.id.iv_last, R.id.iv_next, R.id.tv_next_wyqs, R.id.tv_last_wyqs,
            R.id.tv_record_close, R.id.iv_record_type, R.id.tv_retake, R.id.tv_complete,
            R.id.iv_play, R.id.iv_play_state, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;

            case R.id.iv_last:
            case R.id.tv_last_wyqs://上一篇
                // Previous and next are delegated to controlUtils, which holds lastId/lastGId and
                // nextId/nextGId from the most recent load.
                controlUtils.playLast();
                break;
            case R.id.iv_next:
            case R.id.tv_next_wyqs://下一篇
                controlUtils.playNext();
                break;

            case R.id.tv_record_close://关闭
                // Closing returns the panel to state 0 and pauses any playback of the recording
                // before hiding the panel.
                mRecordType = 0;
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                }
                rlRecordC.setVisibility(View.GONE);
                break;

            case R.id.iv_record_type:
                setRecordClick(mRecordType);
                break;
            case R.id.tv_retake:
                // Retake only resets the state and the idle look; the next tap on the record
                // button goes through setRecordClick(0), which checks permissions and starts a new
                // recording.
                mRecordType = 0;
                changeUi(0);
                break;
            // mRecordType returns to 0 after the recording stops, so the next tap on the record
            // button starts a new recording.
            case R.id.tv_complete:
                rlRecordC.setVisibility(View.GONE);
                setRecordClick(1);
                mRecordType = 0;
                break;

            case R.id.iv_play://播放
                // Path and name are set on every tap, so the controller plays the current voice,
                // which may be a related reading's audio after getCatalogContent.
                controlUtils.setPath(voice);
                controlUtils.setName(name);
                controlUtils.playOrPause();
                break;

            case R.id.iv_play_state:
                controlUtils.changePlayType();//播放模式切换
                break;

            case R.id.iv_share://分享
                // Sharing branches on whether RecorderUtil reports a recording file name.
                if (TextUtils.isEmpty(mRecorderUtil.getFileName())) {
                    //无文件、直接分享原始链接
                    showShareDialog(true, getSupportFragmentManager(), new StudyDetailShareDialogFragment.StudyDetailShareListener() {
                        @Override
                        public void studydetailsharelistener(String share, String path) {
                            // "shareyuwentianxia" is the in-app choice and needs a recording, so
                            // it only warns here. The other platforms request a share link built
                            // from the title, article id, body text and platform.
                            if (share.equals("shareyuwentianxia")) {
                                showToast("你没有录音呦，请先录音");
                            } else {
                                Map<String, Object> map = new HashMap<>();
                                map.put("title", "文言诠释-" + name);
                                map.put("contentId", mId);
                                map.put("content", zhengwen);
                                map.put("sharePlatform", getSharePlatform(share));
                                getShareUrl(map, share);
                            }

                        }
                    });
                } else {
                    //有文件、上传后分享文件
                    upLoadFile(mRecorderUtil.getFileName(), new FileUpLoadCallBack() {
                        @Override
                        public void callback(boolean isSuccess, String path) {
                            if (isSuccess) {
                                showShareDialog(true, getSupportFragmentManager(), new StudyDetailShareDialogFragment.StudyDetailShareListener() {

                                    @Override
                                    public void studydetailsharelistener(String share, String path1) {
                                        if (share.equals("shareyuwentianxia")) {
                                            shareClass(path, "文言诠释", zhengwen);
                                        } else {
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("title", "我分享了一段录音，来试听吧！");
                                            map.put("resourcePath", path);
                                            map.put("contentId", mId);
                                            map.put("content", zhengwen);
                                            map.put("sharePlatform", getSharePlatform(share));
                                            getShareUrl(map, share);
                                        }

                                    }
                                });
                            } else {
                                // A failed upload shows a toast and opens no share dialog.
                                showToast("上传失败！");
                            }
                        }
                    });
                }


                break;
        }
    }

    private int mRecordType;//0录音  1开始录音 2录音播放
    private RecorderUtil mRecorderUtil;

    /**
     * Acts on the given state, normally mRecordType. 0 checks permissions and starts recording, 1
     * stops recording and moves to state 2, and 2 toggles playback of the recorded file.
     */
    private void setRecordClick(int recordType) {
        switch (recordType) {
            case 0:
                //录音
                // Recording starts only once both permissions are held; record() then switches
                // the state and the timer UI.
                getRequiresPermission();
                break;
            case 1:
                //录音完成
                mRecorderUtil.stopRecording();
                mRecordType = 2;
                changeUi(2);
                break;
            case 2:
                //播放录音
                if (mRecorderUtil.getFileName() != null && !mRecorderUtil.getFileName().equals("")) {
                    // A tap during playback pauses it. The next tap starts again from the
                    // beginning, because play() resets the player and sets the source anew.
                    if (mPlayer.isPlaying()) {
                        mPlayer.pause();
                    } else {
                        ivRecordType.setImageResource(R.mipmap.luyin_play);
                        play();
                    }
                }
                break;
        }
    }

    /**
     * reset() comes first because MediaPlayer accepts a data source only in its idle state.
     * prepare() runs synchronously on the UI thread on a local file, and the completion listener
     * restores the play icon. Any failure is printed and otherwise ignored.
     */
    private void play() {
        try {
            mPlayer.reset();
            mPlayer.setDataSource(mRecorderUtil.getFileName());
            mPlayer.prepare();
            mPlayer.start();
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    ivRecordType.setImageResource(R.mipmap.luyin_play);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-null only while the recording timer is ticking; changeUi(2) and onDestroy clear it.
     */
    private Handler mTimeHandler;

    /**
     * Cases 0–2 mirror mRecordType. Case 3 is a playback-only look used by the "bf" menu entry: it
     * hides retake/complete and shows close without changing the icon.
     */
    private void changeUi(int recordType) {
        switch (recordType) {
            case 0:
                rlBtns.setVisibility(View.INVISIBLE);
                tvRecordClose.setVisibility(View.VISIBLE);
                tvRecordMessage.setText("点击录音");
                ivRecordType.setImageResource(R.mipmap.luyin_start);
                break;
            case 1:
                rlBtns.setVisibility(View.INVISIBLE);
                tvRecordClose.setVisibility(View.GONE);
                ivRecordType.setImageResource(R.mipmap.luyin_doing);
                //点击录音显示时间
                initTime();
                break;
            case 2:
                rlBtns.setVisibility(View.VISIBLE);
                tvRecordClose.setVisibility(View.GONE);
                ivRecordType.setImageResource(R.mipmap.luyin_play);
                // Clearing the ticks here stops the timer on every path into state 2: complete,
                // the 120-second cap and onPause during recording.
                if (mTimeHandler != null) {
                    mTimeHandler.removeCallbacksAndMessages(null);
                    mTimeHandler = null;
                }
                recordSeconds = 0;
                break;
            case 3:
                rlBtns.setVisibility(View.GONE);
                tvRecordClose.setVisibility(View.VISIBLE);
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private void initTime() {
        // Created on the UI thread, so its messages run there and can update views directly.
        mTimeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // Message k arrives about k seconds after start, shows k − 1 and then
                        // increments. On the 121st tick the counter has reached 120, so recording
                        // stops and the panel moves to state 2 with a toast.
                        if (recordSeconds < 120) {
                            tvRecordMessage.setText(changeSecond(recordSeconds));
                            recordSeconds++;
                            mTimeHandler.sendEmptyMessageDelayed(1, 1000);
                        } else {
                            mRecorderUtil.stopRecording();
                            mRecordType = 2;
                            changeUi(2);
                            showToast("录音结束，最长两分钟");
                        }
                        break;
                }
            }
        };
        // The first tick is one second out, so the label is not updated until then.
        mTimeHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * When voice differs from the last downloaded path, it starts a fresh download (after a
     * storage check). Otherwise it replays the local file kept in FileMp3. A null voice only shows
     * a toast.
     */
    private void initVideo() {
        if (!mOldVocie.equals(voice)) {
            if (voice != null) {
                mOldVocie = voice;
                download = new DownloadInfo();
                download.setRemotePath(voice);
                // The field download is assigned before the permission request, so
                // onPermissionsGranted can resume with the same object.
                getRequiresPermission(download);
            } else {
                Toast.makeText(context, "没有音频文件信息~~", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                mPlayer.reset();
                mPlayer.setDataSource(FileMp3);
                mPlayer.prepare();
                mPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Local path of the last downloaded audio, set by loadData.
     */
    private String FileMp3;

    /**
     * Storage-only request; it shares request code 1 with the recording request.
     */
    private void getRequiresPermission(DownloadInfo mDownloadInfo) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            //有权限
            loadDown(mDownloadInfo);
        } else {
            //权限帮助对话框
            EasyPermissions.requestPermissions(this, "获取读取sd卡权限（没有此权限无法播放~~）",
                    1, perms);
        }
    }

    private void loadDown(DownloadInfo download) {
        // The progress dialog stays up until one of the two callbacks hides it.
        showProgressDialog("正在加载音频，请稍等  ～(￣▽￣～)  ");
        Mp3LoadManager.uploadMp3(download, new Mp3LoadManager.CallBack() {
            @Override
            public void onSuccess(final DownloadInfo info) {
                // Both callbacks post to the UI thread, so the dialog, toast and player calls run
                // there whichever thread Mp3LoadManager calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        loadData(info);
                    }
                });
            }

            @Override
            public void onFail(int error, final String message) {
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

    private void loadData(DownloadInfo info) {
        // The local path is kept so initVideo can replay without downloading again.
        FileMp3 = info.getLocalPath();
        try {
            mPlayer.reset();
            mPlayer.setDataSource(FileMp3);
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 录音
     */
    private void getRequiresPermission() {
        String[] perms = {android.Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            //有权限
            record();
        } else {
            //权限帮助对话框
            EasyPermissions.requestPermissions(this, "获取录音权限（没有此权限将无法录音~）",
                    1, perms);
        }
    }

    /**
     * Both permission requests use code 1. A grant that includes the audio permission starts
     * recording; the storage-only request resumes the download.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (perms.contains(Manifest.permission.RECORD_AUDIO)) {
            record();
        } else {
            loadDown(download);
        }
    }

    /**
     * A denial changes nothing. mRecordType keeps its value, so the next record tap asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    private void record() {
        // The state becomes 1 after recording starts, so the next tap on the record button reaches
        // case 1 and stops it; changeUi(1) also starts the timer.
        mRecorderUtil.startRecording();
        mRecordType = 1;
        changeUi(1);
    }

    /**
     * 分配权限结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what makes onPermissionsGranted and onPermissionsDenied
        // run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void getData(String id) {
        // Requests the article by the given id and the gid from the intent; on success all content
        // fields are refreshed and the body tab is shown.
        retrofit.create(WenYanQuanShiService.class).getContent(id, gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<WenYanBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<WenYanBean> bean) {
                        name = bean.getRows().getBiaoti();
                        // mId is taken from the controller rather than from the response.
                        mId = controlUtils.getMp3Id();
                        title.setText(bean.getRows().getBiaoti());
                        wenYanReadDialogFragment.setList(bean.getRows().getReads());
                        zhengwen = bean.getRows().getZhengwen();
                        zhuyin = bean.getRows().getZhuyin();
                        yiwen = bean.getRows().getYiwen();
                        zhushi = bean.getRows().getZhushi();
                        shipin = bean.getRows().getShipin();
                        voice = bean.getRows().getVoice();
                        beisong = bean.getRows().getBeisong();
                        nextId = bean.getRows().getNext();
                        lastId = bean.getRows().getLast();
                        lastGId = bean.getRows().getLastGId();
                        nextGId = bean.getRows().getNextGId();

                        // The next and previous buttons use the app colour when a neighbour id is
                        // non-empty, and the muted text colour otherwise.
                        if (nextId != null && !nextId.equals("")) {
                            tvNextWyqs.setBackgroundColor(getResources().getColor(R.color.appColor));
                        } else {
                            tvNextWyqs.setBackgroundColor(getResources().getColor(R.color.text_color_content_text));
                        }
                        if (lastId != null && !lastId.equals("")) {
                            tvLastWyqs.setBackgroundColor(getResources().getColor(R.color.appColor));
                        } else {
                            tvLastWyqs.setBackgroundColor(getResources().getColor(R.color.text_color_content_text));
                        }
                        // The video entry is offered only when shipin is non-empty and ends with
                        // "mp4".
                        if (!TextUtils.isEmpty(shipin) && shipin.endsWith("mp4")) {
                            setMenu(true);
                        } else {
                            setMenu(false);
                        }
                        guoXueZhuShis = bean.getRows().getZhushiList();
                        // Stops any playback of the recording before the new article's content
                        // replaces the page.
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        controlUtils.setType("WYQS");
                        controlUtils.setLastId(lastId);
                        controlUtils.setLastGId(lastGId);
                        controlUtils.setNextId(nextId);
                        controlUtils.setNextGId(nextGId);
                        setConent(0);
                    }
                });
    }

    private void getCatalog(String id) {
        retrofit.create(WenYanQuanShiService.class).getCatalog(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<WenYanRead>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<WenYanRead>> bean) {
                        // The third-level entries go into the dialog that is still open.
                        wenYanReadDialogFragment.setThirdList(bean.getRows());
                    }
                });
    }


    private void getCatalogContent(String id) {
        retrofit.create(WenYanQuanShiService.class).getReadContent(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<WenYanRead>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<WenYanRead> bean) {
                        // The content is wrapped by getHtmlData and loaded with no base URL.
                        webView.loadDataWithBaseURL(null, getHtmlData(bean.getRows().getContent()), "text/html", "utf-8", null);
                        // From here on, the play button plays this reading's audio instead of the
                        // article's.
                        voice = bean.getRows().getVoice();
                    }
                });
    }

    /**
     * Positions 0–3 render into the same WebView; any other position leaves it unchanged.
     */
    private void setConent(int position) {
        switch (position) {
            case 0:
                //正文
                webData(webView, zhengwen);
                break;
            case 1:
                //注音
                webView.loadDataWithBaseURL(null, getHtmlData(zhuyin), "text/html", "utf-8", null);
                break;
            case 2:
                //注释
                List<Map<String, Object>> list = new ArrayList<>();
                // A null or empty annotation list yields an empty map list, and webZhuShi still
                // receives the zhushi text.
                if (guoXueZhuShis != null && guoXueZhuShis.size() > 0) {
                    for (TangShiSongCiZhuShi guoXueZhuShi : guoXueZhuShis) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", guoXueZhuShi.getId());
                        map.put("text", guoXueZhuShi.getText());
                        list.add(map);
                    }
                }
                webZhuShi(webView, zhushi, list, 0);
                break;
            case 3:
                //译文
                webView.loadDataWithBaseURL(null, getHtmlData(yiwen), "text/html", "utf-8", null);
                break;

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Stores the coordinates of every finger lift through setX/setY, then returns the normal
        // dispatch result, so views still receive the touch.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            setX((int) ev.getX());
            setY((int) ev.getY());
        }
        return super.dispatchTouchEvent(ev);
    }

    private GXJCHMenuSelectAdapter wyqshMenuSelectAdapter;

    /**
     * The ids, not the padded labels, drive the click switch. The adapter and layout manager are
     * rebuilt on each call, so each load replaces the previous menu.
     */
    private void setMenu(boolean isVideo) {
        List<GXJCTypeBean> typeBeans = new ArrayList<>();
        if (isVideo) {
            String[] ids = {"dg", "ld", "ly", "bf", "bs"};
            String[] s = {"  典故动画  ", "    朗读   ", "    录音   ", "    播放   ", "    背诵   "};
            for (int i = 0; i < ids.length; i++) {
                GXJCTypeBean typeBean = new GXJCTypeBean(s[i]);
                typeBean.setId(ids[i]);
                typeBeans.add(typeBean);
            }
        } else {
            String[] ids = {"ld", "ly", "bf", "bs"};
            String[] s = {"    朗读   ", "    录音   ", "    播放   ", "    背诵   "};
            for (int i = 0; i < ids.length; i++) {
                GXJCTypeBean typeBean = new GXJCTypeBean(s[i]);
                typeBean.setId(ids[i]);
                typeBeans.add(typeBean);
            }
        }
        wyqshMenuSelectAdapter = new GXJCHMenuSelectAdapter<GXJCTypeBean>(this, typeBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rclStudyRecordMenu.setLayoutManager(layoutManager);
        rclStudyRecordMenu.setAdapter(wyqshMenuSelectAdapter);
        wyqshMenuSelectAdapter.setItemClickListener(new GXJCHMenuSelectAdapter.PublishCourseClickListener() {
            @Override
            public void onItemClick(Object bean, int position) {
                GXJCTypeBean gxjcTypeBean = (GXJCTypeBean) bean;
                switch (gxjcTypeBean.getId()) {
                    case "dg"://典故
                        // Only a null shipin is refused here; any non-null path is passed to
                        // VideoActivity as "path".
                        if (shipin != null) {
                            //隐藏 webview下面释文等、录音、听音频、背诵
                            rlRecordC.setVisibility(View.GONE);
                            rlMp3Control.setVisibility(View.GONE);
                            // Lesson audio is paused if it is playing and stopped otherwise,
                            // before the video activity starts.
                            if (controlUtils.isPlaying()) {
                                controlUtils.playOrPause();
                            } else {
                                controlUtils.stopPlay();
                            }
                            Intent intent = new Intent();
                            intent.setClass(WenYanQuanShiDetailActivity.this, VideoActivity.class);
                            intent.putExtra("path", shipin);
                            startActivity(intent);
                        } else {
                            showError("暂无视频");
                        }
                        break;
                    case "ld"://朗读
                        rlRecordC.setVisibility(View.GONE);
                        rlMp3Control.setVisibility(View.VISIBLE);
                        // The audio bar is shown even when there is no usable voice: a null path,
                        // or one containing "null", only adds an error message.
                        if (voice == null || voice.contains("null")) {
                            showError("暂无音频");
                        }
                        break;
                    case "ly"://录音
                        rlMp3Control.setVisibility(View.GONE);
                        if (controlUtils.isPlaying()) {
                            controlUtils.playOrPause();
                        }
                        //关闭正在播放的相似音频
                        mRecorderUtil = RecorderUtil.getInstance();
                        rlRecordC.setVisibility(View.VISIBLE);
                        // When an earlier recording exists, the panel returns to idle so the next
                        // tap records anew. Without one, the panel keeps its current state.
                        if (mRecorderUtil.getFileName() != null && !mRecorderUtil.getFileName().equals("")) {
                            //上一次已录制的音频
                            mRecordType = 0;
                            changeUi(0);
                        }
                        break;
                    case "bf":
                        rlMp3Control.setVisibility(View.GONE);
                        if (mRecorderUtil.getFileName() != null && !mRecorderUtil.getFileName().equals("")) {
                            // State 2 makes the next tap on the record button play the file;
                            // changeUi(3) hides retake/complete in that mode.
                            mRecordType = 2;
                            ivRecordType.setImageResource(R.mipmap.luyin_play);
                            rlRecordC.setVisibility(View.VISIBLE);
                            changeUi(3);
                        } else {
                            showToast("请先录音");
                        }
                        break;
                    case "bs"://背诵
                        rlMp3Control.setVisibility(View.GONE);
                        // Recitation text replaces the WebView page; the tab row selection is not
                        // changed.
                        webView.loadDataWithBaseURL(null, getHtmlData(beisong), "text/html", "utf-8", null);
                        break;
                    case "shareclass":
                        break;

                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onDestroy() {
        // Recording is cancelled and the player released first; the timer messages are then
        // dropped, so no tick touches the panel after teardown. The WebView is released before
        // super.onDestroy.
        mRecorderUtil.cancelRecording();
        mPlayer.release();
        mPlayer = null;
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacksAndMessages(null);
            mTimeHandler = null;
        }
        release(webView);
        super.onDestroy();
        // The floating window hidden in onResume is shown again once this screen is gone.
        showFloatWindow();//显示悬浮窗
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The floating window stays hidden while this screen is visible.
        hideFloatWindow();//隐藏悬浮窗
        // A new controller is built on every resume and bound to this screen's player views, so it
        // must be wired again each time.
        controlUtils = new Mp3PlayerControlUtils();
        controlUtils.setCurrent(current);
        controlUtils.setTotal(total);
        controlUtils.setBottomSeekProgress(bottomSeekProgress);
        controlUtils.setPlay(ivPlay);
        controlUtils.setLast(ivLast);
        controlUtils.setNext(ivNext);
        controlUtils.setPlayState(ivPlayState);
        // Resyncs the progress views with the current playback position.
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
            public void Mp3PlayerControlChange(BaseBean bean) {
                // Refreshes the screen from the bean the controller hands over, the same way
                // getData's success path does, and then shows the body tab.
                name = ((WenYanBean) bean.getRows()).getBiaoti();
                mId = controlUtils.getMp3Id();
                title.setText(((WenYanBean) bean.getRows()).getBiaoti());
                wenYanReadDialogFragment.setList(((WenYanBean) bean.getRows()).getReads());
                zhengwen = ((WenYanBean) bean.getRows()).getZhengwen();
                zhuyin = ((WenYanBean) bean.getRows()).getZhuyin();
                yiwen = ((WenYanBean) bean.getRows()).getYiwen();
                zhushi = ((WenYanBean) bean.getRows()).getZhushi();
                shipin = ((WenYanBean) bean.getRows()).getShipin();
                voice = ((WenYanBean) bean.getRows()).getVoice();
                beisong = ((WenYanBean) bean.getRows()).getBeisong();
                nextId = ((WenYanBean) bean.getRows()).getNext();
                lastId = ((WenYanBean) bean.getRows()).getLast();
                lastGId = ((WenYanBean) bean.getRows()).getLastGId();
                nextGId = ((WenYanBean) bean.getRows()).getNextGId();

                if (nextId != null && !nextId.equals("")) {
                    tvNextWyqs.setBackgroundColor(getResources().getColor(R.color.appColor));
                } else {
                    tvNextWyqs.setBackgroundColor(getResources().getColor(R.color.text_color_content_text));
                }
                if (lastId != null && !lastId.equals("")) {
                    tvLastWyqs.setBackgroundColor(getResources().getColor(R.color.appColor));
                } else {
                    tvLastWyqs.setBackgroundColor(getResources().getColor(R.color.text_color_content_text));
                }
                if (!TextUtils.isEmpty(shipin) && shipin.endsWith("mp4")) {
                    setMenu(true);
                } else {
                    setMenu(false);
                }
                guoXueZhuShis = ((WenYanBean) bean.getRows()).getZhushiList();
                setConent(0);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses playback of the recording and stops any recording in progress.
        flagPause = true;
        mPlayer.pause();
        mRecorderUtil.stopRecording();
        // Only an interrupted recording switches the panel to the recorded look; changeUi(2) also
        // stops the timer and resets the seconds.
        if (mRecordType == 1) {
            changeUi(2);
        }
    }


}
