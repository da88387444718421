/*
 * Shows the reading page of one classic-literature course: the chapter text appears either as
 * timed lines in a RecyclerView or as HTML in a WebView, with an audio control bar when the
 * chapter has audio. In CM_JINGDIAN mode the chapter list is fetched first, the saved study
 * progress picks the chapter and resume time, and that chapter is then loaded; in any other mode
 * the course id itself is loaded as a chapter. loadChapterDeta fetches one chapter and
 * updateChapter redraws the views and installs a playback-time callback that highlights the
 * current line and writes progress into the shared studyConfig. Playback goes through
 * controlUtils, which onResume rebuilds and wires to the bar; chapter switches arrive from the
 * catalog fragment through onBackClickListener or from the player through its change callback.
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
import com.example.yuwentianxia.component.course.jdmz.DaggerChineseCMOtherReadComponent;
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

public class ChineseCMOtherReadActivity extends BaseActivity implements View.OnClickListener, ChineseCMGeneralReadDialogFragment.onBackClickListener, EasyPermissions.PermissionCallbacks{

    @BindView(R.id.web_linear)
    RelativeLayout webLinear;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_chinese_cm_cmgeneral_title)
    TextView tvChineseCmCmgeneralTitle;
    @BindView(R.id.web_chinese_cmgeneral)
    WebView webChineseCmgeneral;
    @BindView(R.id.rcy_lrc)
    RecyclerView rcyLrc;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    //音频控制
    @BindView(R.id.rl_mp3_control)
    RelativeLayout rlMp3Control;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.bottom_seek_progress)
    SeekBar bottomSeekProgress;
    @BindView(R.id.iv_last)
    ImageView ivLast;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_play_state)
    ImageView ivPlayState;
    @BindView(R.id.iv_catalog)
    ImageView ivCatalog;
    @BindView(R.id.iv_play_mulu)
    ImageView ivPlayMuLu;


    private boolean isPlaysShow = false;
    private boolean isTabShow = true;
    /**
     * Taken at construction; the catalog fragment goes on this manager's back stack, which
     * onKeyDown and onBackClickListener pop.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    private int mFlagChapter = 0;
    private String mCourseId;
    /**
     * Body of the current chapter, sent as the share content; null until a chapter has loaded.
     */
    private String mContent;
    /**
     * Audio URL of the current chapter; updateChapter hides the control bar when it is empty or
     * equals the bare server root.
     */
    private String mVideoPath;
    /**
     * Starts empty so the catalog check works before any load; only getChapter replaces it, so
     * outside CM_JINGDIAN mode it stays empty and the catalog never opens.
     */
    private List<ChineseCMWenXueChapters> chineseCMWenXueChaptersList = new ArrayList<>();
    private ChineseCMGeneralReadDialogFragment chineseCMGeneralReadDialogFragment;

    private String mOldVideoPath = "";
    private String id;
    /**
     * Chapter now shown or queued; set by loadChapterDeta, by a catalog pick and by the player's
     * change callback, and handed to controlUtils on each play tap.
     */
    private String chapterId;
    /**
     * Index of the chapter picked in the catalog; only onBackClickListener writes it.
     */
    private int chapterPosition;
    private String name;
    /**
     * Passed to loadDown once EasyPermissions reports the permissions granted.
     */
    private Mp3LoadManager.DownloadInfo download = new Mp3LoadManager.DownloadInfo();

    private Handler mHandler = new Handler();
    private boolean mWorking = true;
    private int currentTime;
    private RecycleLRCAdapter recycleLRCAdapter;
    /**
     * A player separate from controlUtils, prepared by loadData from a downloaded file and
     * released in onDestroy.
     */
    private MediaPlayer mPlayer = new MediaPlayer();

    private String FileMp3;

    private Timer timer;

    private boolean pause = false;

    /**
     * Saved resume position for the next play tap, in the same units as the playTime written by
     * the lyric callback; -1 means there is none. E.g. a saved playTime of "75" sets 75, the next
     * play tap seeks to 75 and puts -1 back so later taps do not jump again.
     */
    private int lastPauseTime = -1;
    private boolean play = false;
    private int currentPosition;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinese_cmother_read);
        ButterKnife.bind(this);
        tvChineseCmCmgeneralTitle.setText(getIntent().getStringExtra("name"));

        initView();
        setListener();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerChineseCMOtherReadComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * Back closes the catalog fragment when one is on the back stack, otherwise it closes the page
     * with the exit animation.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (fragmentManager.getBackStackEntryCount() == 0) {
                finish();
                setActivityOutAnim();
            } else {
                fragmentManager.popBackStack();
            }
        }
        return false;
    }

    /**
     * The model extra is required here, because equals is called on it directly.
     */
    private void initView() {
        mCourseId = getIntent().getStringExtra("id");

        controlUtils.setType("JDMZ",mCourseId);
        if (getIntent().getStringExtra("model").equals("CM_JINGDIAN")){
            Log.e("XLL","model==CM_JINGDIAN");
            getChapter();
        }else{
            loadChapterDeta(mCourseId);
        }


    }


    private void setListener() {
        back.setOnClickListener(this);
    }

    private boolean show = false;
    private long downTime = 0;
    private long upTime = 0;
    private boolean flagPause = false;
    /**
     * One handler for the bar buttons, the catalog icons and share; play, next, last and play-mode
     * all act on the current controlUtils instance.
     */
    @OnClick({R.id.iv_share, R.id.iv_play_mulu, R.id.iv_last, R.id.iv_next, R.id.iv_play, R.id.iv_play_state, R.id.iv_catalog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                // The share parameters are only built once the user picks a target, so they carry
                // the chapter content that is current at that moment.
                showShareDialog(false, getSupportFragmentManager(), new StudyDetailShareDialogFragment.StudyDetailShareListener() {
                    @Override
                    public void studydetailsharelistener(String shareTo, String shareWhat) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("title", "经典名著-" + getIntent().getStringExtra("name"));
                        params.put("contentId", mCourseId);
                        params.put("content", mContent);
                        params.put("sharePlatform", getSharePlatform(shareTo));
                        getShareUrl(params, shareTo);
                    }
                });
                break;
            case R.id.iv_play_mulu:
            case R.id.iv_catalog:
                // The toast-and-return keeps an empty fragment from opening before getChapter has
                // filled the list.
                if (chineseCMWenXueChaptersList == null || chineseCMWenXueChaptersList.size() <= 0) {
                    Toast.makeText(context, "没有目录页~~~", Toast.LENGTH_SHORT).show();
                    return;
                }
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                chineseCMGeneralReadDialogFragment = new ChineseCMGeneralReadDialogFragment();
                chineseCMGeneralReadDialogFragment.setClickListener(this);
                Bundle bundle = new Bundle();
                bundle.putSerializable("chapter", (Serializable) chineseCMWenXueChaptersList);
                bundle.putString("title", tvChineseCmCmgeneralTitle.getText().toString());
                chineseCMGeneralReadDialogFragment.setArguments(bundle);
                // The fragment is laid over the whole content view rather than shown as a dialog,
                // and the back-stack entry is what lets back or a catalog pick remove it.
                fragmentTransaction.add(android.R.id.content, chineseCMGeneralReadDialogFragment, "ChineseCMGeneralReadDialogFragment");
                fragmentTransaction.addToBackStack("ChineseCMGeneralReadDialogFragment");
                fragmentTransaction.commit();
                break;
            case R.id.iv_next:
                controlUtils.playNext();
                break;
            case R.id.iv_last:
                controlUtils.playLast();
                break;
            case R.id.iv_play_state:
                controlUtils.changePlayType();
                break;
            // The current chapter id, path and name are pushed into controlUtils again on every
            // tap, because onResume replaces that object and the chapter may have changed since.
            case R.id.iv_play:
                controlUtils.setType("JDMZ");
                controlUtils.setMp3Id(chapterId);
                controlUtils.setPath(mVideoPath);
                controlUtils.setName(name);
                if(TextUtils.isEmpty(controlUtils.getPath())){
                    Toast.makeText(context, "暂无音频", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The bare server root means there is no audio file
                if("https://audio.example/".equals(controlUtils.getPath())){
                    Toast.makeText(context, "暂无音频", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The saved position is applied right after playOrPause and only once, then
                // cleared.
                controlUtils.playOrPause();
                if(-1 != lastPauseTime){
                    controlUtils.seekToTime(lastPauseTime);
                    lastPauseTime = -1;
                }
                break;
                  }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
            setActivityOutAnim();
        }
    }
    /**
     * The float window is hidden while this page is in front; onDestroy shows it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideFloatWindow();

        // A new controller is built on every resume, so each view binding, listener and callback
        // the bar needs is set again here.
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
        controlUtils.setType("JDMZ");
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

            // The player moved to another chapter by itself, so chapterId and name follow
            // controlUtils, the old resume point is dropped, and the page is redrawn from the
            // content it supplies without another fetch; the rows must be a MingZhuContent or the
            // cast fails.
            @Override
            public void Mp3PlayerControlChange(BaseBean baseBean) {
                chapterId = controlUtils.getMp3Id();
                name = controlUtils.getName();
                lastPauseTime = -1;
                MingZhuContent object = (MingZhuContent) baseBean.getRows();
                mVideoPath = object.getVideo();
                updateChapter(object);

            }
        });

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        loadDown(download);

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(this,"权限获取失败~",Toast.LENGTH_SHORT).show();
        finish();
        setActivityOutAnim();
    }

    /**
     * Both download callbacks hop to the main thread with runOnUiThread before touching the
     * progress dialog or showing a toast, whichever thread Mp3LoadManager calls them on.
     */
    private void loadDown(Mp3LoadManager.DownloadInfo info){
        showProgressDialog("正在加载音频，请稍等  ～(￣▽￣～)  ");
        Mp3LoadManager.uploadMp3(info, new Mp3LoadManager.CallBack() {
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
     * reset returns the player to its idle state, the only state in which setDataSource is
     * accepted; prepare then runs synchronously. An IOException is only printed, which leaves the
     * player unprepared.
     */
    private void loadData(Mp3LoadManager.DownloadInfo info ){
        FileMp3 = info.getLocalPath();
        try {
            mPlayer.reset();
            mPlayer.setDataSource(FileMp3);
            mPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Called by the catalog fragment; position holds a chapter id, not an index. When nothing
     * matches in the list, chapterPosition and name keep their old values but the id is still
     * loaded.
     */
    @Override
    public void onBackClickListener(String type, String position) {
        if (type != null && position != null) {
            for(int i=0; i<chineseCMWenXueChaptersList.size(); i++){
                if(position.equals(chineseCMWenXueChaptersList.get(i).getId())){
                    chapterPosition = i;
                    chapterId = position;
                    name = chineseCMWenXueChaptersList.get(i).getName();
                    break;
                }
            }
            // Playback stops and the resume point is cleared before the switch, so the old
            // chapter's audio and offset do not carry over.
            controlUtils.stopPlay();
            lastPauseTime = -1;

            // The progress entry is rebuilt with just the course and chapter ids before it is
            // saved, and the fetch comes after.
            studyConfig.clear();
            studyConfig.put("v1", mCourseId);
            studyConfig.put("v2", position);
            new StudyConfigUtils(this).saveStudyConfig();
            loadChapterDeta(position);
        }
        // The catalog is closed even when nothing was picked.
        if (chineseCMGeneralReadDialogFragment != null) {
            // The pop only happens once a catalog fragment has been created at least once.
            fragmentManager.popBackStack();
        }
    }

    /**
     * chapterId and the player's mp3 id change before the request, so play taps and progress made
     * while it is in flight already use the new chapter. An unsuccessful response leaves the page
     * unchanged.
     */
    private void loadChapterDeta(String chapterId) {
        this.chapterId = chapterId;
        controlUtils.setMp3Id(this.chapterId);
        retrofit.create(JingDianMingZhuService.class)
                .getContent(chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<MingZhuContent>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<MingZhuContent> response) {
                        if (response.getSuccess()) {
                            updateChapter(response.getRows());

                        }
                    }
                });
    }

    /**
     * Redraws the page for one chapter: the audio bar and the catalog icon take turns, and the
     * text goes to the line list when timed lines exist, otherwise to the WebView.
     */
    private void updateChapter(MingZhuContent bean) {
        mVideoPath = bean.getVideo();
        if (TextUtils.isEmpty(mVideoPath)) {
            rlMp3Control.setVisibility(View.GONE);
            ivCatalog.setVisibility(View.VISIBLE);
        } else if("https://audio.example/".equals(mVideoPath)){
            rlMp3Control.setVisibility(View.GONE);
            ivCatalog.setVisibility(View.VISIBLE);
        } else {
            rlMp3Control.setVisibility(View.VISIBLE);
            ivCatalog.setVisibility(View.GONE);
        }
        mContent = bean.getContent();

        // Timed lines win over the HTML body: when both are present the WebView is hidden.
        if (bean.getLrcList()!=null&& bean.getLrcList().size()>0){
            webChineseCmgeneral.setVisibility(View.GONE);
            rcyLrc.setVisibility(View.VISIBLE);
            recycleLRCAdapter = new RecycleLRCAdapter(this, bean.getLrcList(), 0, null, new RecycleLRCChildAdapter.ChildClickListener() {
                @Override
                public void onChildItemClick(Object itemData, int position) {
                    String word = (String) itemData;
                    Intent intent = new Intent(ChineseCMOtherReadActivity.this, HanZiStudyDetailActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("text", word);
                    startActivity(intent);
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rcyLrc.setLayoutManager(linearLayoutManager);

            rcyLrc.setAdapter(recycleLRCAdapter);

            // On each tick every line whose open interval (start, start + duration) contains the
            // current time is matched. For a line with start "12.5" and duration "3.0", a
            // currentLRCTime of 13.8 satisfies 12.5 < 13.8 < 15.5, so studyConfig is rebuilt with
            // that line's id and playTime "13" from intValue. Exactly 12.5 matches nothing.
            controlUtils.setTimeChangeCallBack(new Mp3PlayerControlUtils.TimeChangeCallBack() {
                @Override
                public void Mp3PlayerControlTimeChange(Long currentPosition, Long duration) {
                    for (int i=0; i< bean.getLrcList().size(); i++){
                        Double startTime = Double.valueOf(bean.getLrcList().get(i).getStart());
                        Double lastTime = Double.valueOf(bean.getLrcList().get(i).getDuration());
                        Double currentLRCTime = Arith.div(currentPosition,1000);
                        if (startTime < currentLRCTime && currentLRCTime < startTime + lastTime) {
                            LRCDataBean itemData = (LRCDataBean) recycleLRCAdapter.getItemData(i);
                            studyConfig.clear();
                            studyConfig.put("v1", mCourseId);
                            studyConfig.put("v2", chapterId);
                            studyConfig.put("playItem", itemData.getId());
                            studyConfig.put("playTime", String.valueOf(currentLRCTime.intValue()));
                            // The highlight and scroll change only when the matched line differs
                            // from the current order, which keeps the list from jumping on every
                            // tick.
                            if (i != recycleLRCAdapter.getOrder()){
                                recycleLRCAdapter.setOrder(i);
                                rcyLrc.scrollToPosition(i);
                            }
                        }
                    }

                }
            });

        } else {
            rcyLrc.setVisibility(View.GONE);
            // An empty callback replaces the previous chapter's one, so lines from that chapter
            // are no longer matched against the clock.
            controlUtils.setTimeChangeCallBack(new Mp3PlayerControlUtils.TimeChangeCallBack() {
                @Override
                public void Mp3PlayerControlTimeChange(Long currentPosition, Long duration) {
                }
            });
            webChineseCmgeneral.setVisibility(View.VISIBLE);
            webData(webChineseCmgeneral, bean.getContent());
            // Brought to the front so the HTML body sits above the hidden line list.
            webChineseCmgeneral.bringToFront();
        }
        pause = false;
    }

    @Override
    protected void onDestroy() {
        // Only this page's own player and timer are freed here; the controlUtils playback is not
        // stopped.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mWorking = false;
        super.onDestroy();
        // Shown after super.onDestroy, pairing with the hideFloatWindow call in onResume.
        showFloatWindow();
    }
    /**
     * Loads the chapter list, gives it to controlUtils for next and last, then asks for the saved
     * progress of this course (studyConfig carries only v1) to pick the first chapter to open.
     */
    private void getChapter() {
        showProgressDialog("加载中");
        retrofit.create(JingDianMingZhuService.class)
                .findChapter(mCourseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<ChineseCMWenXueChapters>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<ChineseCMWenXueChapters>> response) {
                        chineseCMWenXueChaptersList = response.getRows();
                        controlUtils.setJdmzML(response.getRows());
                        studyConfig.clear();
                        studyConfig.put("v1", mCourseId);
                        StudyConfigUtils studyConfigUtils = new StudyConfigUtils(ChineseCMOtherReadActivity.this);
                        studyConfigUtils.setStudyConfigCallBack(new studyConfigCallBack() {
                            @Override
                            public void resultCallBack(BaseBean<StudyConfig> baseBean) {
                                if (baseBean.getSuccess()){
                                    if (baseBean.getRows().getV2()!=null){
                                        // Saved chapter found: it loads. When the loop reaches the
                                        // last entry without a match, the first chapter loads
                                        // instead. With ids A, B, C and a saved v2 of "B", i=1
                                        // matches and B loads; a saved "Z" reaches i=2 and loads
                                        // A. With an empty list and a saved v2, the loop never
                                        // runs and no chapter loads.
                                        for (int i=0; i<chineseCMWenXueChaptersList.size(); i++){
                                            if (chineseCMWenXueChaptersList.get(i).getId().equals((baseBean.getRows().getV2()))){
                                                name = response.getRows().get(i).getName();
                                                loadChapterDeta(response.getRows().get(i).getId());
                                                break;
                                            } else if (i == chineseCMWenXueChaptersList.size()-1){
                                                Log.e("XLL","i == chineseCMWenXueChaptersList.size() - 1");
                                                name = response.getRows().get(0).getName();
                                                loadChapterDeta(response.getRows().get(0).getId());
                                            }
                                        }


                                    } else {
                                        name = response.getRows().get(0).getName();
                                        loadChapterDeta(response.getRows().get(0).getId());
                                    }
                                    // A saved time other than empty or "0" becomes lastPauseTime
                                    // and is applied on the first play tap; it is set after the
                                    // chapter request starts, but before that request can return
                                    // on the main thread.
                                    if(!TextUtils.isEmpty(baseBean.getRows().getPlayTime())&&!"0".equals(baseBean.getRows().getPlayTime())){
                                        lastPauseTime = Integer.parseInt(baseBean.getRows().getPlayTime());


                                    }
                                } else {
                                    // If the progress request fails, the first chapter opens from
                                    // the start.
                                    name = response.getRows().get(0).getName();
                                    loadChapterDeta(response.getRows().get(0).getId());
                                }

                            }
                        });
                        studyConfigUtils.getStudyConfigs();
                    }

                });
    }

}
