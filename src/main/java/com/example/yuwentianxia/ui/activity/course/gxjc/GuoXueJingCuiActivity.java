/*
 * Shows one classical-text lesson with tabs for the main text, phonetic annotation, translation
 * and notes, plays its audio through a shared player controller, and lets the student record and
 * replay a reading. On create, the chapter list for the intent's course id is fetched; the saved
 * study config then picks which chapter to open, and getContent stores that chapter's text, timed
 * lines, voices and related readings in fields that setConent renders into a line list or the
 * WebView. The tab strip, both drop-downs, the mode menu and the share button all act on these
 * shared fields. A local MediaPlayer plays the recorded file and downloaded audio, while a Handler
 * counts recording seconds up to a two-minute limit.
 */
package com.example.yuwentianxia.ui.activity.course.gxjc;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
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
import com.example.yuwentianxia.adapter.RecycleLRCAdapter;
import com.example.yuwentianxia.adapter.RecycleLRCChildAdapter;
import com.example.yuwentianxia.apis.GuoXueJingCuiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.gxjc.DaggerGuoXueJingCuiContentComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.GXJCTypeBean;
import com.example.yuwentianxia.data.LRCDataBean;
import com.example.yuwentianxia.data.ModelsBean;
import com.example.yuwentianxia.data.OptionsBean;
import com.example.yuwentianxia.data.course.guoxue.GuoXueContent;
import com.example.yuwentianxia.data.course.guoxue.GuoXueJingCuiStructure;
import com.example.yuwentianxia.data.course.guoxue.GuoXueRead;
import com.example.yuwentianxia.data.course.guoxue.GuoXueZhuShi;
import com.example.yuwentianxia.data.user.StudyConfig;
import com.example.yuwentianxia.manager.Mp3LoadManager;
import com.example.yuwentianxia.manager.Mp3LoadManager.DownloadInfo;
import com.example.yuwentianxia.ui.activity.course.xyjz.HanZiStudyDetailActivity;
import com.example.yuwentianxia.ui.fragment.course.GuoXueJingCuiDialogFragment;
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

/**
 * Implements the EasyPermissions callbacks, so the result forwarded from
 * onRequestPermissionsResult arrives in onPermissionsGranted or onPermissionsDenied.
 */
public class GuoXueJingCuiActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_record_close)
    TextView tvRecordClose;
    @BindView(R.id.rcl_study_tab)
    RecyclerView rclStudyTab;
    @BindView(R.id.rcl_study_record_menu)
    RecyclerView rclStudyRecordMenu;
    @BindView(R.id.web)
    WebView webView;
    @BindView(R.id.rcy_lrc)
    RecyclerView rcyLrc;
    @BindView(R.id.bottom_seek_progress)
    SeekBar bottomSeekProgress;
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
    @BindView(R.id.bootom)
    RelativeLayout bottom;
    @BindView(R.id.rl_mp3_control)
    RelativeLayout rlMp3Control;
    @BindView(R.id.iv_record_type)
    ImageView ivRecordType;
    @BindView(R.id.tv_record_message)
    TextView tvRecordMessage;
    @BindView(R.id.rl_btns)
    RelativeLayout rlBtns;
    @BindView(R.id.rl_record_c)
    LinearLayout rlRecordC;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;

    private GXJCHMenuSelectAdapter gxjchMenuSelectAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Index of the last content tab chosen, from 1 to 4; it starts at 1, the main text tab, and is
     * restored as the highlighted tab when a drop-down closes without a choice.
     */
    private int mLastPosition = 1;
    private HSelectIndicatorAdapter navigationAdapter;
    /**
     * Tab items in display order: index 0 opens the chapter drop-down and the last index (5) opens
     * the readings drop-down, while indexes 1 to 4 are passed straight to setConent. The type 1
     * given to the two drop-down tabs is switched to 2 while their drop-down is shown and back to
     * 1 when it closes.
     */
    private List<OptionsBean> list = new ArrayList<>();
    private GuoXueJingCuiDialogFragment dialogFragment;
    private GuoXueJingCuiDialogFragment readDialogFragment;
    /**
     * Chapters returned by getList; still null when the chapter drop-down is constructed, which
     * therefore receives the list later through setList.
     */
    private List<ModelsBean> pianzhangs;
    /**
     * Never assigned in this class, so both drop-downs are created with 0.
     */
    private int mPopLastPosition;
    /**
     * Related readings of the current chapter; this one list object is cleared and refilled on
     * every content load and handed to the readings drop-down each time.
     */
    private List<ModelsBean> reads;

    private List<GuoXueZhuShi> guoXueZhuShis;
    /**
     * name, id and gradeId come from the launching intent; chapterId tracks the chapter whose
     * content is shown and is what gets saved as v2 in the study config and sent with shares.
     */
    private String name, id, chapterId, gradeId;
    /**
     * Content of the current chapter, filled either by getContent or by the controller's change
     * callback in onResume; setConent reads these fields to render each tab.
     */
    private String zhengwen, zhuyin, yiwen, zhushi, yiwenVoice, yuwenVoice;
    private RecorderUtil mRecorderUtil;
    /**
     * Next action of the record button. record() sets it to 1, stopping sets it to 2, and retake,
     * complete, close and the mode menu put it back to 0; onPause and the replay completion
     * listener read it.
     */
    private int mRecordType;
    /**
     * Plays both the recorded file and downloaded audio; released and set to null in onDestroy, so
     * nothing may use it after that.
     */
    private MediaPlayer mPlayer;
    private RecycleLRCAdapter recycleLRCAdapter;
    /**
     * Timed lines of the current text; each carries a start and a duration in seconds as strings,
     * which the progress callback set in setConent matches against the playback position.
     */
    private List<LRCDataBean> lrcDataBeans;
    private int i = 0;

    /**
     * Audio handed to the controller by the play button: the original-text voice, the translation
     * voice, or a related reading's voice, depending on what was shown last.
     */
    private String voice;
    /**
     * Non-null only while the recording timer runs; changeUi(2) and onDestroy clear its pending
     * messages and set it to null.
     */
    private Handler mTimeHandler;
    /**
     * Neighbouring ids from the chapter list response, passed on to the controller together with
     * the grade ids below.
     */
    private String lastId, nextId;

    private String lastGId, nextGId;

    /**
     * Grade id from the intent, sent with the course id when the chapter list is fetched.
     */
    private String gid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The player and the lists are created before initView, because initView passes the reads
        // list object to the readings drop-down and its callbacks use the player and the content
        // lists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guo_xue_jing_cui);
        ButterKnife.bind(this);
        mPlayer = new MediaPlayer();
        lrcDataBeans = new ArrayList<>();
        reads = new ArrayList<>();
        initView();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Dagger builds the content component on top of the app component and injects this
        // activity's dependencies before they are used.
        DaggerGuoXueJingCuiContentComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * Reads the intent extras, builds the six navigation tabs, both drop-downs and the three-entry
     * mode menu, and finally starts loading the chapter list. The record panel is first put into
     * its idle start state by changeUi(0).
     */
    private void initView() {
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        gid = getIntent().getStringExtra("gid");
        gradeId = getIntent().getStringExtra("gradeId");
        mRecorderUtil = RecorderUtil.getInstance();
        changeUi(0);
        list = new ArrayList<>();
        OptionsBean p0 = new OptionsBean("篇章选择", 1);
        OptionsBean p2 = new OptionsBean("正文学习");
        OptionsBean p3 = new OptionsBean("全文注音");
        OptionsBean p4 = new OptionsBean("对应译文");
        OptionsBean p5 = new OptionsBean("重点注释");
        OptionsBean p1 = new OptionsBean("相关阅读", 1);
        list.add(p0);
        list.add(p2);
        list.add(p3);
        list.add(p4);
        list.add(p5);
        list.add(p1);
        navigationAdapter = new HSelectIndicatorAdapter(this, list, 1);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rclStudyTab.setLayoutManager(linearLayoutManager);
        rclStudyTab.setAdapter(navigationAdapter);
        // Tab 0 and the last tab open a drop-down under the tab strip and mark themselves as open;
        // any other tab becomes mLastPosition and is rendered at once. Example: tapping "对应译文" at
        // index 3 calls setConent(3), which loads the translation HTML and switches voice to
        // yiwenVoice.
        navigationAdapter.setItemClickListener(new HSelectIndicatorAdapter.PublishCourseClickListener() {
            @Override
            public void onItemClick(Object itemData, int position) {
                if (position == 0) {
                    // The drop-downs are assigned further down in this method, so the null checks
                    // cover a tap that could arrive before they exist.
                    if (dialogFragment != null) {
                        dialogFragment.showAsDropDown(rclStudyTab);
                        list.get(0).setType(2);
                        navigationAdapter.notifyDataSetChanged();
                    }
                } else if (position == list.size() - 1) {
                    if (readDialogFragment != null) {
                        readDialogFragment.showAsDropDown(rclStudyTab);
                        list.get(position).setType(2);
                        navigationAdapter.notifyDataSetChanged();
                    }
                } else {
                    mLastPosition = position;
                    setConent(mLastPosition);
                }
                scrollToCenter(position);
            }
        });
        // Chapter drop-down: picking a chapter stops the current audio, points the controller at
        // the new chapter, loads its content with autoplay, and stores the course id as v1 and
        // chapter id as v2 so getList can reopen this chapter on a later visit.
        dialogFragment = new GuoXueJingCuiDialogFragment(GuoXueJingCuiActivity.this, mSDK_INT, pianzhangs, mPopLastPosition, new GuoXueJingCuiDialogFragment.CallBack() {
            @Override
            public void DismissCallBack(boolean isDismiss) {
                // Closing without a choice returns the highlight to the last content tab and
                // clears the open mark on tab 0.
                dialogFragment.dismiss();
                navigationAdapter.setSelectedItem(mLastPosition);
                list.get(0).setType(1);
                navigationAdapter.notifyDataSetChanged();
            }

            @Override
            public void ClickCallBack(ModelsBean itemData, int lastSelect) {
                controlUtils.stopPlay();
                dialogFragment.dismiss();
                list.get(0).setType(1);
                navigationAdapter.notifyDataSetChanged();
                chapterId = itemData.getId();
                controlUtils.setMp3Id(chapterId);
                controlUtils.setName(itemData.getName());
                getContent(itemData.getId(), true);
                studyConfig.clear();
                studyConfig.put("v1", id);
                studyConfig.put("v2", chapterId);
                new StudyConfigUtils(GuoXueJingCuiActivity.this).saveStudyConfig();
            }
        });
        // Readings drop-down: picking a reading only loads its page and voice through getRead;
        // chapterId and mLastPosition stay unchanged.
        readDialogFragment = new GuoXueJingCuiDialogFragment(GuoXueJingCuiActivity.this, mSDK_INT, reads, mPopLastPosition, new GuoXueJingCuiDialogFragment.CallBack() {
            @Override
            public void DismissCallBack(boolean isDismiss) {
                readDialogFragment.dismiss();
                navigationAdapter.setSelectedItem(mLastPosition);
                // Index 5 is the readings tab, the last of the six entries built above.
                list.get(5).setType(1);
                navigationAdapter.notifyDataSetChanged();
            }

            @Override
            public void ClickCallBack(ModelsBean item, int lastSelect) {
                readDialogFragment.dismiss();
                list.get(5).setType(1);
                navigationAdapter.notifyDataSetChanged();
                getRead(item.getId());
            }
        });
        // Mode menu entries carry the ids "0" to "2", which the click listener maps to read-aloud,
        // record and listen-to-recording.
        List<GXJCTypeBean> gxjcTypeBeans = new ArrayList<>();
        GXJCTypeBean type1 = new GXJCTypeBean("0", "    朗读   ");
        GXJCTypeBean type2 = new GXJCTypeBean("1", "    录音   ");
        GXJCTypeBean type3 = new GXJCTypeBean("2", "  试听录音  ");
        gxjcTypeBeans.add(type1);
        gxjcTypeBeans.add(type2);
        gxjcTypeBeans.add(type3);
        gxjchMenuSelectAdapter = new GXJCHMenuSelectAdapter(this, gxjcTypeBeans);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rclStudyRecordMenu.setLayoutManager(linearLayoutManager1);
        rclStudyRecordMenu.setAdapter(gxjchMenuSelectAdapter);
        gxjchMenuSelectAdapter.setItemClickListener(new GXJCHMenuSelectAdapter.PublishCourseClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                GXJCTypeBean bean = (GXJCTypeBean) data;
                // An id other than "0" to "2" leaves p with no matching branch in the second
                // switch, so the tap does nothing.
                int p = -1;
                String id = bean.getId();
                switch (id) {
                    case "0":
                        p = 0;
                        break;
                    case "1":
                        p = 1;
                        break;
                    case "2":
                        p = 2;
                        break;
                    case "3":
                        p = 3;
                        break;
                }
                switch (p) {
                    // Read-aloud mode swaps the record panel for the player bar; the bar is shown
                    // even without audio, and a voice string containing "null" is treated like a
                    // missing one for the warning.
                    case 0:
                        rlRecordC.setVisibility(View.GONE);
                        rlMp3Control.setVisibility(View.VISIBLE);
                        if (voice == null || voice.contains("null")) {
                            showError("暂无音频");
                        }
                        break;
                    case 1:
                        // Record mode stops lesson audio first, then shows the record panel; only
                        // when a recording file already exists is the panel reset to its start
                        // state with mRecordType 0.
                        if (controlUtils.isPlaying()) {
                            controlUtils.stopPlay();
                        }
                        rlMp3Control.setVisibility(View.GONE);
                        rlRecordC.setVisibility(View.VISIBLE);
                        if (mRecorderUtil.getFileName() != null && !mRecorderUtil.getFileName().equals("")) {
                            mRecordType = 0;
                            changeUi(0);
                        }
                        break;
                    case 2:
                        // Listening needs an existing recording file: the record button is set to
                        // replay it (type 2) and changeUi(3) hides the retake and complete buttons
                        // while keeping close visible; without a file only a toast appears.
                        rlMp3Control.setVisibility(View.GONE);
                        if (mRecorderUtil.getFileName() != null && !mRecorderUtil.getFileName().equals("")) {
                            mRecordType = 2;
                            ivRecordType.setImageResource(R.mipmap.luyin_play);
                            rlRecordC.setVisibility(View.VISIBLE);
                            changeUi(3);
                        } else {
                            showToast("请先录音");
                        }
                        break;
                }
            }
        });
        getList(getIntent().getStringExtra("id"));
    }

    /**
     * 居中方法
     *
     * @param position
     */
    private void scrollToCenter(int position) {
        // getChildAt indexes the currently attached children, not adapter positions, so the tapped
        // position is shifted by the first visible position before its left edge is read; the
        // strip is then scrolled by half the difference of the two left edges.
        if (position < navigationAdapter.getItemCount()) {
            int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
            int leftDistance = rclStudyTab.getChildAt(position - firstPosition).getLeft();
            int rightDistance = rclStudyTab.getChildAt(lastPosition - position).getLeft();
            rclStudyTab.smoothScrollBy((leftDistance - rightDistance) / 2, 0);
        }
    }

    /**
     * Local path of the most recently downloaded audio, set by loadData.
     */
    private String FileMp3;

    @OnClick({R.id.back, R.id.iv_last, R.id.iv_play, R.id.iv_next, R.id.iv_share, R.id.iv_play_state, R.id.iv_record_type, R.id.tv_retake, R.id.tv_complete, R.id.tv_record_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.iv_last:
                controlUtils.playLast();
                break;
            case R.id.iv_play:
                // The current voice is passed to the controller before toggling, so whichever tab
                // or reading was shown last decides which audio this button plays.
                controlUtils.setPath(voice);
                controlUtils.setName(name);
                controlUtils.playOrPause();
                break;
            case R.id.iv_next:
                controlUtils.playNext();
                break;
            case R.id.iv_share:
                // Without a recording, sharing offers a link to the chapter text and the
                // "shareyuwentianxia" target only asks for a recording; with one, the file is
                // uploaded first and its remote path goes into the shared content.
                if (TextUtils.isEmpty(mRecorderUtil.getFileName())) {
                    showShareDialog(true, getSupportFragmentManager(), new StudyDetailShareDialogFragment.StudyDetailShareListener() {
                        @Override
                        public void studydetailsharelistener(String from, String shareTitle) {
                            if (from.equals("shareyuwentianxia")){
                                showToast("你没有录音呦，请先录音");
                            }else {
                                Map<String,Object> params = new HashMap<>();
                                params.put("title", "国学精粹-" + name);
                                params.put("contentId", chapterId);//文章id
                                params.put("content", zhengwen);
                                params.put("sharePlatform", getSharePlatform(from));
                                getShareUrl(params, from);
                            }
                        }
                    });
                } else {
                    // The share dialog opens only after the upload callback reports success; a
                    // failed upload shows a toast and shares nothing.
                    upLoadFile(mRecorderUtil.getFileName(), new FileUpLoadCallBack() {
                        @Override
                        public void callback(boolean isSuccess, String path) {
                            if (isSuccess) {
                                showShareDialog(true, getSupportFragmentManager(), new StudyDetailShareDialogFragment.StudyDetailShareListener() {
                                    @Override
                                    public void studydetailsharelistener(String from, String shareTitle) {
                                        if (from.equals("shareyuwentianxia")){
                                            shareClass(path,"国学精粹",zhengwen);
                                        }else {
                                            Map<String,Object> params = new HashMap<>();
                                            params.put("title", "我分享了一段录音，来试听吧！");
                                            params.put("resourcePath", path);//录音路径
                                            params.put("contentId", chapterId);//文章id
                                            params.put("content", zhengwen);
                                            params.put("sharePlatform", getSharePlatform(from));
                                            getShareUrl(params, from);
                                        }
                                    }

                                });
                            } else {
                                showToast("上传失败！");
                            }
                        }
                    });
                }
                break;
            case R.id.iv_play_state:
                controlUtils.changePlayType();
                break;
            case R.id.iv_record_type:
                //0.开始录音1.结束录音2.播放录音
                setRecordClick(mRecordType);
                break;
            case R.id.tv_retake:
                // Retake returns the panel to its start state; the next tap on the record button
                // then asks for permission and records again.
                mRecordType = 0;
                changeUi(0);
                break;
            case R.id.tv_complete:
                // setRecordClick(1) stops recording and sets mRecordType to 2, which is then
                // overridden to 0 before the panel is hidden, so the next session begins at the
                // start state.
                setRecordClick(1);
                mRecordType = 0;
                rlRecordC.setVisibility(View.GONE);
                break;
            case R.id.tv_record_close:
                // The close button is hidden while recording by changeUi(1), so this path only has
                // to pause replay of the recorded file before hiding the panel.
                mRecordType = 0;
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                }
                rlRecordC.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Performs the record button action for the given state and moves mRecordType on: state 1
     * stops recording and switches the panel to replay, state 2 toggles replay of the recorded
     * file.
     */
    private void setRecordClick(int recordType) {
        switch (recordType) {
            // Recording starts only once permission is held, either here or in
            // onPermissionsGranted; record() then sets mRecordType to 1, so the next tap on the
            // record button stops recording, and changeUi(1) starts the timer.
            case 0:
                getRequiresPermission();
                break;
            case 1:
                mRecorderUtil.stopRecording();
                mRecordType = 2;
                changeUi(2);
                break;
            case 2:
                ivRecordType.setImageResource(R.mipmap.luyin_pause);
                // flagPause is set in onPause, where the player was paused; the first tap after
                // returning therefore restarts the file from the beginning through play() rather
                // than toggling.
                if (mRecorderUtil.getFileName() != null && !mRecorderUtil.getFileName().equals("")) {
                    if (flagPause) {
                        flagPause = false;
                        play();
                    } else {
                        // Otherwise the tap toggles: a playing file pauses and shows the play
                        // icon, and a stopped or paused file goes through play(), whose reset
                        // makes it start again from the beginning.
                        if (mPlayer.isPlaying()) {
                            ivRecordType.setImageResource(R.mipmap.luyin_play);
                            mPlayer.pause();
                        } else {
                            play();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Set when the activity pauses so that the next replay tap calls play() directly instead of
     * checking the paused player.
     */
    private boolean flagPause = false;

    private void play() {
        try {
            // reset() returns the player to the idle state, which setDataSource requires.
            // prepare() runs synchronously, and any failure is printed and brings back the play
            // icon.
            mPlayer.reset();
            mPlayer.setDataSource(mRecorderUtil.getFileName());
            mPlayer.prepare();
            mPlayer.start();
            // The completion listener restores the play icon only while the panel is still in
            // replay state 2.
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
        }
    }

    /**
     * changeUi
     *
     * @param type
     */
    private void changeUi(int type) {
        // Type 0 is the idle start state, 1 is recording and starts the timer, 2 is recorded with
        // retake and complete buttons and stops the timer, and 3 is replay-only without those
        // buttons.
        switch (type) {
            case 0:
                rlBtns.setVisibility(View.GONE);
                tvRecordClose.setVisibility(View.VISIBLE);
                tvRecordMessage.setText("点击录音");
                ivRecordType.setImageResource(R.mipmap.lunyin_start);
                break;
            case 1:
                rlBtns.setVisibility(View.GONE);
                tvRecordClose.setVisibility(View.GONE);
                ivRecordType.setImageResource(R.mipmap.luyin_doing);
                initTime();
                break;
            case 2:
                rlBtns.setVisibility(View.VISIBLE);
                tvRecordClose.setVisibility(View.GONE);
                ivRecordType.setImageResource(R.mipmap.luyin_play);
                if (mTimeHandler != null) {
                    mTimeHandler.removeCallbacksAndMessages(null);
                    mTimeHandler = null;
                }
                // Resetting the counter lets the next recording count its seconds from zero again.
                i = 0;
                break;
            case 3:
                rlBtns.setVisibility(View.GONE);
                tvRecordClose.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * changeTime
     */
    @SuppressLint("HandlerLeak")
    private void initTime() {
        // The no-argument Handler binds to the Looper of the creating thread, here the main
        // thread, which is why handleMessage may update views.
        mTimeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    if (i < 120) {
                        tvRecordMessage.setText(changeSecond(i));
                        i++;
                        mTimeHandler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        mRecorderUtil.stopRecording();
                        changeUi(2);
                        showToast("录音结束，最长两分钟");
                    }
                }
            }
        };
        mTimeHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * 权限申请
     */

    private void getRequiresPermission() {
        String[] perms = {
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        if (EasyPermissions.hasPermissions(this, perms)) {
            record();
        } else {
            EasyPermissions.requestPermissions(this, "获取录音权限（没有此权限将无法录音~）", 1, perms);
        }
    }

    private void record() {
        // mRecordType must become 1 right after starting, so that the next tap on the record
        // button stops the recording instead of starting another.
        mRecorderUtil.startRecording();
        mRecordType = 1;
        changeUi(1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Both permission requests use request code 1, and this callback does not check it. A grant
     * that includes the audio permission starts recording; the storage-only request made before a
     * download resumes that download.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (perms.contains(Manifest.permission.RECORD_AUDIO)) {
            record();
        } else {
            loadDown(download);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    protected void onDestroy() {
        mRecorderUtil.cancelRecording();
        mPlayer.release();
        mPlayer = null;
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacksAndMessages(null);
            mTimeHandler = null;
        }
        release(webView);
        super.onDestroy();
        showFloatWindow();
    }

    @Override
    protected void onPause() {
        // Pausing pauses the player, stops the recorder and, if a recording was running, moves the
        // panel to its recorded state; flagPause makes the next replay tap start the file fresh.
        flagPause = true;
        mPlayer.pause();
        mRecorderUtil.stopRecording();
        if (mRecordType == 1) {
            changeUi(2);
        }
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        webView.onResume();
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
                // When the controller reports a chapter change it supplies the new content in
                // baseBean; the fields and the readings list are refreshed the same way getContent
                // does, and the main text tab is rendered.
                chapterId = controlUtils.getMp3Id();
                dialogFragment.setList(controlUtils.getGxjcML());
                lrcDataBeans = ((GuoXueContent) baseBean.getRows()).getLrcList();
                zhengwen = ((GuoXueContent) baseBean.getRows()).getZhengwen();
                zhuyin = ((GuoXueContent) baseBean.getRows()).getZhuyin();
                yiwen = ((GuoXueContent) baseBean.getRows()).getYiwen();
                yiwenVoice = ((GuoXueContent) baseBean.getRows()).getYiwenVoice();
                yuwenVoice = ((GuoXueContent) baseBean.getRows()).getYuanwenVoice();
                zhushi = ((GuoXueContent) baseBean.getRows()).getZhushi();
                reads.clear();
                if (((GuoXueContent) baseBean.getRows()).getReads() != null && ((GuoXueContent) baseBean.getRows()).getReads().size() > 0) {
                    for (GuoXueRead guoXueRead : ((GuoXueContent) baseBean.getRows()).getReads()) {
                        ModelsBean md = new ModelsBean();
                        md.setId(guoXueRead.getId());
                        md.setName(guoXueRead.getName());
                        reads.add(md);
                    }
                }
                readDialogFragment.setList(reads);
                voice = yuwenVoice;
                guoXueZhuShis = ((GuoXueContent) baseBean.getRows()).getZhuShiList();
                setConent(1);
            }
        });
    }

    /**
     * @param id
     */
    private void getList(final String id) {
        // Fetches the chapter list for course id and grade gid, gives it to the chapter drop-down
        // and the controller, then asks the saved study config which chapter to open. Example: a
        // saved v2 equal to the third chapter's id loads that content, sets chapterId to it and
        // marks index 2 in the drop-down; an empty v2 or a failed config call falls back to the
        // first chapter.
        showProgressDialog("加载中");
        retrofit.create(GuoXueJingCuiService.class).findList(id, gid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<GuoXueJingCuiStructure>(this, false) {
            @Override
            public void onSuccess(GuoXueJingCuiStructure guoXueJingCuiStructure) {
                lastId = guoXueJingCuiStructure.getLast();
                lastGId = guoXueJingCuiStructure.getLastGId();
                nextId = guoXueJingCuiStructure.getNext();
                nextGId = guoXueJingCuiStructure.getNextGId();
                pianzhangs = guoXueJingCuiStructure.getRows();
                dialogFragment.setList(pianzhangs);
                controlUtils.setType("GXJC");
                controlUtils.setLastId(lastId);
                controlUtils.setLastGId(lastGId);
                controlUtils.setNextId(nextId);
                controlUtils.setNextGId(nextGId);
                controlUtils.setGxjcML(pianzhangs);
                // Rows must hold at least one chapter, because get(0) is read here before the
                // config lookup.
                chapterId=((ModelsBean) guoXueJingCuiStructure.getRows().get(0)).getId();

                // The config is cleared and keyed by course id v1 only, so the lookup returns the
                // last chapter saved for this course.
                studyConfig.clear();
                studyConfig.put("v1",id);
                new StudyConfigUtils(GuoXueJingCuiActivity.this)
                        .setStudyConfigCallBack(new studyConfigCallBack() {
                            @Override
                            public void resultCallBack(BaseBean<StudyConfig> baseBean) {
                                if(baseBean.getSuccess()){
                                    if(!TextUtils.isEmpty(baseBean.getRows().getV2())){
                                        getContent(baseBean.getRows().getV2(),false);
                                        for (int i = 0;i < pianzhangs.size();i++){
                                            if(baseBean.getRows().getV2().equals(pianzhangs.get(i).getId())){
                                                Log.e("XLL","lastSelect:"+i);
                                                chapterId=((ModelsBean) guoXueJingCuiStructure.getRows().get(i)).getId();
                                                controlUtils.setMp3Id(chapterId);
                                                dialogFragment.setLastClick(i);
                                                break;
                                            }
                                        }
                                    }else{
                                        chapterId=((ModelsBean) guoXueJingCuiStructure.getRows().get(0)).getId();
                                        controlUtils.setMp3Id(chapterId);
                                        getContent(((ModelsBean) guoXueJingCuiStructure.getRows().get(0)).getId(),false);
                                    }
                                }else{
                                    chapterId=((ModelsBean) guoXueJingCuiStructure.getRows().get(0)).getId();
                                    controlUtils.setMp3Id(chapterId);
                                    getContent(((ModelsBean) guoXueJingCuiStructure.getRows().get(0)).getId(),false);
                                }
                            }
                        }).getStudyConfigs();

            }
        });
    }

    /**
     * Loads one chapter's content, replaces every content field and the readings list, and renders
     * the main text tab. isPlay true also hands the original-text voice to the controller at once,
     * as happens when the user picks a chapter; the initial load from getList passes false.
     */
    private void getContent(String id, boolean isPlay) {
        showProgressDialog("加载中");
        retrofit.create(GuoXueJingCuiService.class).getContent(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseBean<GuoXueContent>>(this, false) {
            @Override
            public void onSuccess(BaseBean<GuoXueContent> baseBean) {
                zhengwen = baseBean.getRows().getZhengwen();
                lrcDataBeans = baseBean.getRows().getLrcList();
                zhuyin = baseBean.getRows().getZhuyin();
                yiwen = baseBean.getRows().getYiwen();
                yiwenVoice = baseBean.getRows().getYiwenVoice();
                yuwenVoice = baseBean.getRows().getYuanwenVoice();
                zhushi = baseBean.getRows().getZhushi();
                // The chapter's readings replace those of the previous chapter.
                reads.clear();
                if (baseBean.getRows().getReads() != null && baseBean.getRows().getReads().size() > 0) {
                    for (GuoXueRead guoXueRead : baseBean.getRows().getReads()) {
                        ModelsBean md = new ModelsBean();
                        md.setId(guoXueRead.getId());
                        md.setName(guoXueRead.getName());
                        reads.add(md);
                    }
                }
                readDialogFragment.setList(reads);
                voice = yuwenVoice;
                if (isPlay) {
                    controlUtils.setPath(voice);
                    controlUtils.playOrPause();
                }
                guoXueZhuShis = baseBean.getRows().getZhuShiList();
                setConent(1);
            }
        });
    }

    private void getRead(String id) {
        // Replaces only the WebView page and voice; the chapter fields stay as they are, so
        // choosing a content tab afterwards renders the chapter again.
        retrofit.create(GuoXueJingCuiService.class).getRead(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseBean<GuoXueRead>>(this, false) {
            @Override
            public void onSuccess(BaseBean<GuoXueRead> baseBean) {
                webView.loadDataWithBaseURL(null, getHtmlData(baseBean.getRows().getContent()), "text/html", "utf-8", null);
                voice = baseBean.getRows().getVoice();
            }
        });
    }

    /**
     * Renders content type 1 to 4, matching tab positions: 1 main text, 2 phonetic annotation, 3
     * translation, 4 notes. Only types 1 and 3 change voice; types 2 and 4 keep the previous one.
     */
    private void setConent(int i) {
        switch (i) {
            case 1:
                // With timed lines the text is shown as a scrolling line list tied to playback;
                // without them it is shown as HTML in the WebView.
                if (lrcDataBeans != null && lrcDataBeans.size() > 0) {
                    rcyLrc.setVisibility(View.VISIBLE);
                    recycleLRCAdapter = new RecycleLRCAdapter(this, lrcDataBeans, 0, null, new RecycleLRCChildAdapter.ChildClickListener() {
                        @Override
                        public void onChildItemClick(Object itemData, int position) {
                            // The tapped child item's text is passed to the character study page
                            // with type "1".
                            String str = (String) itemData;
                            Intent intent = new Intent(GuoXueJingCuiActivity.this, HanZiStudyDetailActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("text", str);
                            startActivity(intent);
                        }
                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                    rcyLrc.setLayoutManager(linearLayoutManager);
                    rcyLrc.setAdapter(recycleLRCAdapter);
                    controlUtils.setTimeChangeCallBack(new Mp3PlayerControlUtils.TimeChangeCallBack() {
                        @Override
                        public void Mp3PlayerControlTimeChange(Long current, Long total) {
                            // On each progress tick every line is tested against the open interval
                            // from start to start plus duration, in seconds.
                            for (int x = 0; x < lrcDataBeans.size(); x++) {
                                Double lowTime = Double.valueOf(lrcDataBeans.get(x).getStart());
                                Double highTime = Double.valueOf(lrcDataBeans.get(x).getDuration());
                                // Milliseconds are converted to seconds first. Example: at 12 500
                                // ms pos is 12.5, so a line with start 10 and duration 4 matches
                                // because 10 < 12.5 < 14, while a position of exactly 10 or 14
                                // matches no line.
                                Double pos = Arith.div(current.longValue(), 1000.0);
                                if (lowTime < pos && pos < (lowTime + highTime)) {
                                    LRCDataBean itemData = (LRCDataBean) recycleLRCAdapter.getItemData(x);
                                    // The values are only put into studyConfig here; this callback
                                    // does not save them.
                                    studyConfig.clear();
                                    studyConfig.put("v1",id);
                                    studyConfig.put("v2",chapterId);
                                    studyConfig.put("playItem",itemData.getId());
                                    studyConfig.put("playTime",itemData.getStart());
                                    // Only a change of line moves the highlight and scrolls, so
                                    // ticks within the same line leave the list alone.
                                    if (x != recycleLRCAdapter.getOrder()) {
                                        recycleLRCAdapter.setOrder(x);
                                        rcyLrc.scrollToPosition(x);
                                    }
                                }
                            }
                        }
                    });
                } else {
                    rcyLrc.setVisibility(View.GONE);
                    webData(webView, zhengwen);
                }
                voice = yuwenVoice;
                break;
            case 2:
                rcyLrc.setVisibility(View.GONE);
                webView.loadDataWithBaseURL(null, getHtmlData(zhuyin), "text/html", "utf-8", null);
                break;
            case 3:
                rcyLrc.setVisibility(View.GONE);
                webView.loadDataWithBaseURL(null, getHtmlData(yiwen), "text/html", "utf-8", null);
                voice = yiwenVoice;
                break;
            case 4:
                rcyLrc.setVisibility(View.GONE);
                // Notes are passed as id and text maps together with the notes HTML; a null or
                // empty note list gives an empty map list.
                List<Map<String, Object>> zhushiBeans = new ArrayList<>();
                if (guoXueZhuShis != null && guoXueZhuShis.size() > 0) {
                    for (GuoXueZhuShi guoXueZhuShi : guoXueZhuShis) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", guoXueZhuShi.getId());
                        map.put("text", guoXueZhuShi.getContent());
                        zhushiBeans.add(map);
                    }
                }
                webZhuShi(webView, zhushi, zhushiBeans, 0);
                break;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                setX((int) ev.getX());
                setY((int) ev.getY());
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private String mOldVocie = "";
    /**
     * Download passed to loadDown when a grant without the audio permission arrives in
     * onPermissionsGranted; it starts as an empty DownloadInfo.
     */
    private DownloadInfo download = new DownloadInfo();


    private void initVideo() {
        if (!mOldVocie.equals(voice)) { //更换音频不同
            if (voice != null) {
                mOldVocie = voice;
                download = new DownloadInfo();
                download.setRemotePath(voice);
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
     * 权限申请
     */

    private void getRequiresPermission(DownloadInfo download) {
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        if (EasyPermissions.hasPermissions(this, perms)) {
            loadDown(download);
        } else {
            EasyPermissions.requestPermissions(this, "获取读取sd卡权限（没有此权限无法播放~~）", 1, perms);
        }
    }

    /**
     * 加载音频
     */
    private void loadDown(DownloadInfo download) {
        // Shows a progress dialog while Mp3LoadManager fetches the file; both callbacks switch to
        // the UI thread before hiding the dialog and touching the player or showing a toast.
        showProgressDialog("正在加载音频，请稍等  ～(￣▽￣～)  ");
        Mp3LoadManager.uploadMp3(download, new Mp3LoadManager.CallBack() {
            @Override
            public void onSuccess(DownloadInfo download) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        loadData(download);
                    }
                });
            }

            @Override
            public void onFail(int code, String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        showToast(msg);
                    }
                });
            }
        });
    }

    /**
     * 用于loadData
     */
    private void loadData(DownloadInfo download) {
        // Keeps the local path, then plays it with the shared player from the beginning; an
        // IOException during setup is only printed, and nothing plays.
        FileMp3 = download.getLocalPath();
        try {
            mPlayer.reset();
            mPlayer.setDataSource(FileMp3);
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
