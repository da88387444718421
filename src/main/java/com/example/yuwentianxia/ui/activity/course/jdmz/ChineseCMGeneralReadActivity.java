/*
 * Shows one chapter of a book and plays its audio through the inherited controlUtils player
 * controller. onCreate reads the intent. If "model" is "CM_SDMZ", getChapter fetches the chapter
 * list, asks the saved study config which chapter was open and loads it; otherwise the intent id
 * is loaded directly as a chapter. loadChapterDeta fetches the chapter content, and updateChapter
 * either lists its timed lines in the RecyclerView, highlighting them as playback time advances,
 * or renders the content in the WebView. onResume builds a fresh controller on every resume and
 * rewires the bottom bar views and the play, pause, next, previous and chapter-change callbacks.
 */
package com.example.yuwentianxia.ui.activity.course.jdmz;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RecycleLRCAdapter;
import com.example.yuwentianxia.adapter.RecycleLRCChildAdapter;
import com.example.yuwentianxia.apis.JingDianMingZhuService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.jdmz.DaggerChineseCMGeneralReadComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.ChineseCMWenXueChapters;
import com.example.yuwentianxia.data.LRCDataBean;
import com.example.yuwentianxia.data.course.jdmz.MingZhuContent;
import com.example.yuwentianxia.data.user.StudyConfig;
import com.example.yuwentianxia.manager.Mp3LoadManager;
import com.example.yuwentianxia.ui.activity.course.xyjz.HanZiStudyDetailActivity;
import com.example.yuwentianxia.ui.fragment.course.ChineseCMGeneralReadDialogFragment;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;
import com.example.yuwentianxia.utils.Arith;
import com.example.yuwentianxia.utils.Mp3PlayerControlUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @des 中国四大名著通用播放页
 */

public class ChineseCMGeneralReadActivity extends BaseActivity implements View.OnClickListener, ChineseCMGeneralReadDialogFragment.onBackClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Views are bound by ButterKnife in onCreate, so they are null before that call.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_chinese_cm_cmgeneral_title)
    TextView tvChineseCmCmgeneralTitle;
    @BindView(R.id.rcy_lrc)
    RecyclerView rcyLrc;
    @BindView(R.id.web_chinese_cmgeneral)
    WebView webChineseCmgeneral;
    @BindView(R.id.web_linear)
    RelativeLayout webLinear;

    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.bottom_seek_progress)
    SeekBar bottomSeekProgress;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.iv_play_mulu)
    ImageView ivPlayMuLu;
    @BindView(R.id.iv_last)
    ImageView ivLast;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_play_state)
    ImageView ivPlayState;
    /**
     * Text of the chapter last passed to updateChapter; it is sent as "content" when sharing.
     */
    private String mContent;

    //true为可见
    private boolean isPlaysShow = false, isTabShow = true;
    /**
     * A new instance is made each time the catalog opens; onBackClickListener pops the back stack
     * only when this is non-null.
     */
    private ChineseCMGeneralReadDialogFragment chineseCMGeneralReadDialogFragment;
    /**
     * Taken at construction and shared by the back-key handling and the catalog transaction, so
     * both see the same back stack.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    private int mFlagChapter = 0;
    /**
     * chapterId is set by loadChapterDeta, by a catalog pick, and by the controller's
     * chapter-change callback; the play button passes it on as the audio id.
     */
    private String chapterId, mCourseId;
    private String id, name;
    /**
     * Stays empty until getChapter succeeds, and while it is empty the catalog button only shows a
     * toast.
     */
    private List<ChineseCMWenXueChapters> chineseCMWenXueChaptersList = new ArrayList<>();

    /**
     * mVideoPath is the audio path of the current chapter, taken from its content; an empty value
     * makes the play button show a toast instead of playing.
     */
    private String mVideoPath, mOldVideoPath = "";
    /**
     * Handed to loadDown once the requested permissions are granted.
     */
    private Mp3LoadManager.DownloadInfo download = new Mp3LoadManager.DownloadInfo();
    private String FileMp3;
    private Handler mHandler = new Handler();
    private boolean mWorking = true;
    /**
     * Local player that loadData feeds from a downloaded file; onDestroy releases it and sets it
     * to null.
     */
    private MediaPlayer mPlayer = new MediaPlayer();

    private boolean pause = false;
    /**
     * Set from the saved playTime in getChapter, applied once on the next play tap and then reset
     * to -1; a chapter change also resets it.
     */
    private int lastPauseTime = -1;//播放暂停时的时间，没有播放过音频时，值为-1，有为音频播放实际时间
    /**
     * Rebuilt for each chapter that has timed lines; the time callback reads its items by index.
     */
    private RecycleLRCAdapter recycleLRCAdapter;
    private boolean play = false, show = false;
    private long downTime = 0l, upTime = 0l;

    private Timer timer;
    private int currentPosition;
    private int currentTime;
    private int chapterPosition;
    private boolean flagPause = false;


    /**
     * Views must be bound before the title is set, and initView then starts the network loading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinese_cmgeneral_read);
        ButterKnife.bind(this);
        //是哪本书
        tvChineseCmCmgeneralTitle.setText(getIntent().getStringExtra("name"));
        initView();
        setListener();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the component from getAppComponent() rather than from the parameter, and injects
        // this activity's fields.
        DaggerChineseCMGeneralReadComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down pops the catalog fragment when one is on the back stack, and otherwise
        // closes the screen.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event
                .getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // 如果返回栈的数量为0，即如果这个fragment是直接被add的，就finish
            if (fragmentManager.getBackStackEntryCount() == 0) {
                finish();
                setActivityOutAnim();
            } else {
                // 否则把当前fragment从返回栈中出栈
                fragmentManager.popBackStack();
            }
        }
        return false;
    }

    /**
     * The intent must carry a non-null "model" extra, because equals is called on it directly.
     */
    private void initView() {
        mCourseId = getIntent().getStringExtra("id");
        // Tags the controller with the type and course id before any chapter is loaded.
        controlUtils.setType("SDMZ", mCourseId);
        if (getIntent().getStringExtra("model").equals("CM_SDMZ")) {
            Log.e("XLL", "model==CM_SDMZ");
            // Loads the catalog first, then picks the chapter from the saved study config.
            getChapter();
        } else {
            // Without the catalog, the intent's id is itself treated as a chapter id.
            loadChapterDeta(mCourseId);
        }
    }

    private void setListener() {
        back.setOnClickListener(this);
    }

    @OnClick({R.id.iv_next, R.id.iv_last, R.id.iv_play, R.id.iv_play_mulu, R.id.iv_play_state, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play_state://切换播放模式
                controlUtils.changePlayType();
                break;
            case R.id.iv_share://分享
                // The dialog reports a platform number; the map carries the book title, course id
                // and current chapter text, and getSharePlatform maps the number.
                showShareDialog(false, getSupportFragmentManager(), new StudyDetailShareDialogFragment.StudyDetailShareListener() {
                    @Override
                    public void studydetailsharelistener(String number, String shareImgUrl) {
                        Map map = new HashMap<String, String>();
                        map.put("title", "四大名著模块-" + getIntent().getStringExtra("name"));
                        map.put("contentId", mCourseId);
                        map.put("content", mContent);
                        map.put("sharePlatform", getSharePlatform(number));
                        getShareUrl(map, number);
                    }
                });
                break;
            case R.id.iv_play_mulu: //显示目录
                // The catalog opens only when a non-empty chapter list has arrived.
                if (chineseCMWenXueChaptersList != null && chineseCMWenXueChaptersList.size() > 0) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    chineseCMGeneralReadDialogFragment = new ChineseCMGeneralReadDialogFragment();
                    chineseCMGeneralReadDialogFragment.setClickListener(this);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("chapter", (Serializable) chineseCMWenXueChaptersList);
                    bundle.putString("title", tvChineseCmCmgeneralTitle.getText().toString());
                    chineseCMGeneralReadDialogFragment.setArguments(bundle);
                    // The fragment is added over the whole content view and pushed onto the back
                    // stack, so the back key or a catalog pick pops it again.
                    transaction.add(android.R.id.content, chineseCMGeneralReadDialogFragment, "ChineseCMGeneralReadDialogFragment");
                    transaction.addToBackStack("ChineseCMGeneralReadDialogFragment");
                    transaction.commit();
                } else {
                    Toast.makeText(context, "没有目录页~~~", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_last:
                controlUtils.playLast();
                break;
            case R.id.iv_play:
                // Pushes the current chapter's id, audio path and name into the controller before
                // toggling, because a resume or chapter change may have left it holding other
                // values.
                controlUtils.setType("SDMZ");
                controlUtils.setMp3Id(chapterId);
                controlUtils.setPath(mVideoPath);
                controlUtils.setName(name);
                if (TextUtils.isEmpty(controlUtils.getPath())) {
                    Toast.makeText(context, "暂无音频", Toast.LENGTH_SHORT).show();
                } else {
                    controlUtils.playOrPause();
                    // Seeks once to a restored position: with 95 saved, the first play seeks to
                    // 95, and the value becomes -1 so later taps only toggle.
                    if (-1 != lastPauseTime) {
                        controlUtils.seekToTime(lastPauseTime);
                        lastPauseTime = -1;
                    }
                }
                break;
            case R.id.iv_next:
                controlUtils.playNext();
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the floating window while this screen is shown; onDestroy shows it again.
        hideFloatWindow();
        // A new controller on each resume drops anything set on the old one, such as its id,
        // chapter list or time callback.
        controlUtils = new Mp3PlayerControlUtils();
        controlUtils.setCurrent(current);
        controlUtils.setTotal(total);
        controlUtils.setTotal(total);
        controlUtils.setBottomSeekProgress(bottomSeekProgress);
        controlUtils.setPlay(ivPlay);
        controlUtils.setLast(ivLast);
        controlUtils.setNext(ivNext);
        controlUtils.setPlayState(ivPlayState, 1);
        controlUtils.setPlayMuLu(ivPlayMuLu);
        controlUtils.setType("SDMZ");
        controlUtils.onResumeNotifyProgress();
        controlUtils.setOnSeekBarChangeListener();
        // Play, pause, next and previous are forwarded to the inherited handlers; a chapter change
        // is handled here.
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
                // When the controller moves to another chapter, this adopts its id and name and
                // clears the resume position, so the old chapter's offset is not applied.
                chapterId = controlUtils.getMp3Id();
                name = controlUtils.getName();
                lastPauseTime = -1;
                // Assumes the bean's rows are a MingZhuContent.
                MingZhuContent mingZhuContent = (MingZhuContent) baseBean.getRows();
                mVideoPath = mingZhuContent.getVideo();
                updateChapter(mingZhuContent);
            }

        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the result into a call to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        loadDown(download);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Without the permissions the screen closes.
        Toast.makeText(this, "权限获取失败~", Toast.LENGTH_SHORT).show();
        finish();
        setActivityOutAnim();
    }

    /**
     * Shows a progress dialog, downloads the file, then hides the dialog on success or failure.
     */
    private void loadDown(Mp3LoadManager.DownloadInfo download) {
        showProgressDialog("正在加载音频，请稍等  ～(￣▽￣～  ");

        Mp3LoadManager.uploadMp3(download, new Mp3LoadManager.CallBack() {
            @Override
            public void onSuccess(final Mp3LoadManager.DownloadInfo downloadInfo) {

                // The callback switches to the UI thread before it touches the dialog or the
                // player.
                ChineseCMGeneralReadActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        loadData(downloadInfo);

                    }
                });
            }

            @Override
            public void onFail(int code, final String message) {
                ChineseCMGeneralReadActivity.this.runOnUiThread(new Runnable() {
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
     * Points the local player at the downloaded file and prepares it synchronously.
     */
    private void loadData(Mp3LoadManager.DownloadInfo downloadInfo) {
        FileMp3 = downloadInfo.getLocalPath();
        try {
            //重置
            mPlayer.reset();
            mPlayer.setDataSource(FileMp3);
            mPlayer.prepare();
        } catch (IOException e) {
            // An IOException is only printed, so the player stays unprepared.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Called by the catalog. With both arguments non-null it finds the chapter's index and name,
     * stops playback, saves the course and chapter as "v1" and "v2", then loads the chapter. If
     * the id is not in the list, chapterPosition and name keep their old values, but the chapter
     * is still loaded by id. In every case the catalog is popped once it has been created.
     */
    @Override
    public void onBackClickListener(String chapterName, String id) {
        if (chapterName != null && id != null) {
            for (int i = 0; i < chineseCMWenXueChaptersList.size(); i++) {
                if (id.equals(chineseCMWenXueChaptersList.get(i).getId())) {
                    chapterPosition = i;
                    chapterId = id;
                    name = chineseCMWenXueChaptersList.get(i).getName();
                    break;
                }
            }
            controlUtils.stopPlay();
            lastPauseTime = -1;
            // Clearing first means only v1 and v2 are saved here, so any earlier playItem and
            // playTime are dropped.
            studyConfig.clear();
            studyConfig.put("v1", mCourseId);
            studyConfig.put("v2", id);
            StudyConfigUtils studyConfigUtils = new StudyConfigUtils(this);
            studyConfigUtils.saveStudyConfig();
            loadChapterDeta(id);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (chineseCMGeneralReadDialogFragment != null) {
            fragmentManager.popBackStack();
        }
    }

    //加载章节
    private void loadChapterDeta(String id) {
        // The id is stored and passed to the controller before the request, so a play tap during
        // loading already uses the new chapter id.
        this.chapterId = id;
        controlUtils.setMp3Id(chapterId);
        BaseSubscriber<BaseBean<MingZhuContent>> subscriber = new BaseSubscriber<BaseBean<MingZhuContent>>(this, false) {
            @Override
            public void onSuccess(BaseBean<MingZhuContent> chapter) {
                // An unsuccessful response is ignored, and the previous chapter stays on screen.
                if (chapter.getSuccess()) {
                    updateChapter(chapter.getRows());
                }
            }
        };
        // The request runs on the IO scheduler and is delivered on the main thread, so
        // updateChapter can touch the views.
        retrofit.create(JingDianMingZhuService.class).getContent(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Chooses the display: timed lines go to the RecyclerView with a time callback, and anything
     * else goes to the WebView with an empty callback.
     */
    private void updateChapter(MingZhuContent mingzhuContent) {
        mVideoPath = mingzhuContent.getVideo();
        mContent = mingzhuContent.getContent();
        if (mingzhuContent.getLrcList() != null && mingzhuContent.getLrcList().size() > 0) {
            webChineseCmgeneral.setVisibility(View.GONE);
            rcyLrc.setVisibility(View.VISIBLE);
            // Tapping a piece of text opens HanZiStudyDetailActivity with type "1" and that text,
            // which is cast to String.
            recycleLRCAdapter = new RecycleLRCAdapter(this, mingzhuContent.getLrcList(), 0, null, new RecycleLRCChildAdapter.ChildClickListener() {
                @Override
                public void onChildItemClick(Object data, int position) {
                    String text = (String) data;
                    Intent intent = new Intent(ChineseCMGeneralReadActivity.this, HanZiStudyDetailActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("text", text);
                    startActivity(intent);
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rcyLrc.setLayoutManager(layoutManager);
            rcyLrc.setAdapter(recycleLRCAdapter);
            controlUtils.setTimeChangeCallBack(new Mp3PlayerControlUtils.TimeChangeCallBack() {
                @Override
                public void Mp3PlayerControlTimeChange(Long currentTime, Long totalTime) {
                    // A line matches when start < t < start + duration, with t in seconds. For
                    // example, with start "12.5" and duration "3.0", 13800 ms gives 13.8 and
                    // matches, while exactly 12.5 does not. The loop does not break, so if lines
                    // overlap the last match wins.
                    for (int i = 0; i < mingzhuContent.getLrcList().size(); i++) {
                        Double lrcStartTime = Double.valueOf(mingzhuContent.getLrcList().get(i).getStart());
                        Double lrcDurationTime = Double.valueOf(mingzhuContent.getLrcList().get(i).getDuration());
                        Double progressTime = Arith.div(currentTime.longValue(), 1000.0);
                        if (lrcStartTime < progressTime && progressTime < lrcStartTime + lrcDurationTime) {
                            LRCDataBean mLrcData = (LRCDataBean) recycleLRCAdapter.getItemData(i);
                            // The config is rewritten on every tick that hits a line, with the
                            // course, chapter, line id and whole-second position.
                            studyConfig.clear();
                            studyConfig.put("v1", mCourseId);
                            studyConfig.put("v2", chapterId);
                            studyConfig.put("playItem", mLrcData.getId());
                            // Truncates to whole seconds, so 13.8 becomes "13".
                            int temp = Double.valueOf(progressTime).intValue();
                            studyConfig.put("playTime", String.valueOf(temp));
                            // Scrolls only when the highlighted line changes, not on every tick
                            // inside the same line.
                            if (i != recycleLRCAdapter.getOrder()) {
                                recycleLRCAdapter.setOrder(i);
                                rcyLrc.scrollToPosition(i);
                            }
                        }
                    }
                }
            });
        } else {
            // The empty callback replaces the previous chapter's callback, so the old line list no
            // longer drives highlighting.
            controlUtils.setTimeChangeCallBack(new Mp3PlayerControlUtils.TimeChangeCallBack() {
                @Override
                public void Mp3PlayerControlTimeChange(Long currentTime, Long totalTime) {
                }
            });
            rcyLrc.setVisibility(View.GONE);
            webChineseCmgeneral.setVisibility(View.VISIBLE);
            webData(webChineseCmgeneral, mingzhuContent.getContent());
            // Brings the WebView above the list, which shares its layout area.
            webChineseCmgeneral.bringToFront();
        }
        pause = false;
    }

    @Override
    protected void onDestroy() {
        // Releases the local player and clears the timer before the activity is torn down.
        if (mPlayer != null) {
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mWorking = false;
        super.onDestroy();
        // Shows the floating window again after teardown, undoing the hide in onResume.
        showFloatWindow();
    }


    /**
     * Fetches the chapter list, hands it to the controller, then asks for the saved config of this
     * course ("v1") to decide which chapter to load.
     */
    private void getChapter() {
        showProgressDialog("加载中");
        retrofit.create(JingDianMingZhuService.class).findChapter(mCourseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<ChineseCMWenXueChapters>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<ChineseCMWenXueChapters>> chapterBean) {
                        chineseCMWenXueChaptersList = chapterBean.getRows();
                        controlUtils.setSdmzML(chapterBean.getRows());

                        studyConfig.clear();
                        studyConfig.put("v1", mCourseId);
                        StudyConfigUtils studyConfigUtils = new StudyConfigUtils(ChineseCMGeneralReadActivity.this);
                        studyConfigUtils.setStudyConfigCallBack(new studyConfigCallBack() {
                            @Override
                            public void resultCallBack(BaseBean<StudyConfig> studyConfigBaseBean) {
                                if (studyConfigBaseBean.getSuccess()) {
                                    if (studyConfigBaseBean.getRows().getV2() != null) {
                                        // Loads the chapter whose id equals the saved "v2". For
                                        // example, with three chapters and a match at index 1,
                                        // index 1 loads and the loop stops. With no match, the
                                        // check at i = 2 loads index 0. With an empty list the
                                        // loop does not run, so nothing is loaded.
                                        for (int i = 0; i < chineseCMWenXueChaptersList.size(); i++) {
                                            if (chineseCMWenXueChaptersList.get(i).getId().equals(studyConfigBaseBean.getRows().getV2())) {
                                                //刚退出时的章节名
                                                name = chapterBean.getRows().get(i).getName();
                                                loadChapterDeta(chapterBean.getRows().get(i).getId());
                                                break;
                                            }
                                            if (i == chineseCMWenXueChaptersList.size() - 1) {
                                                Log.e("XLL", "i == chineseCMWenXueChaptersList.size() - 1");
                                                //默认加载第一章
                                                name = chapterBean.getRows().get(0).getName();
                                                loadChapterDeta(chapterBean.getRows().get(0).getId());
                                            }
                                        }
                                    } else {
                                        //默认加载第一章
                                        name = chapterBean.getRows().get(0).getName();
                                        loadChapterDeta(chapterBean.getRows().get(0).getId());
                                    }
                                    // The resume position is taken only when playTime is neither
                                    // empty nor "0"; for example "95" gives 95.
                                    if (!TextUtils.isEmpty(studyConfigBaseBean.getRows().getPlayTime()) && !"0".equals(studyConfigBaseBean.getRows().getPlayTime())) {
                                        lastPauseTime = Integer.parseInt(studyConfigBaseBean.getRows().getPlayTime());
                                    }
                                } else {
                                    //默认加载第一章
                                    name = chapterBean.getRows().get(0).getName();
                                    loadChapterDeta(chapterBean.getRows().get(0).getId());
                                }
                            }
                        });
                        // The callback is set before the request so that the result has somewhere
                        // to go.
                        studyConfigUtils.getStudyConfigs();
                    }
                });
    }
}
