/*
 * Shows one classical poem: getContent fetches it by the "id" and "gid" extras, stores its text
 * sections in fields, and setConent renders the section picked on a horizontal tab strip into one
 * WebView. The last tab opens a dropdown of extension articles, whose text getRead loads into the
 * same WebView. A second menu switches the bottom panel between reading playback (delegated to
 * controlUtils), recording through the RecorderUtil singleton, and listening to that recording
 * with the mPlayer MediaPlayer. mRecordType is the state shared by the record button, changeUi and
 * the countdown handler: 0 idle, 1 recording, 2 finished. onResume rebuilds controlUtils each
 * time, and its change callback refills the same content fields when playback moves to another
 * poem.
 */
package com.example.yuwentianxia.ui.activity.course.tssc;

import android.Manifest;
import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.example.yuwentianxia.apis.TangShiSongCiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.tssc.DaggerTangShiSongCiDetailComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.GXJCTypeBean;
import com.example.yuwentianxia.data.ModelsBean;
import com.example.yuwentianxia.data.OptionsBean;
import com.example.yuwentianxia.data.course.tangshi.TangShiSongCi;
import com.example.yuwentianxia.data.course.tangshi.TangShiSongCiRead;
import com.example.yuwentianxia.data.course.tangshi.TangShiSongCiZhuShi;
import com.example.yuwentianxia.manager.Mp3LoadManager;
import com.example.yuwentianxia.ui.fragment.course.GuoXueJingCuiDialogFragment;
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
 * 古诗文详情
 */
public class TangShiSongCiDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * The single WebView reused for every tab and for extension articles; each load replaces the
     * previous page.
     */
    @BindView(R.id.web)
    WebView webView;
    /**
     * current and total, like the seek bar and control icons, are handed to controlUtils in
     * onResume, which drives them.
     */
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.total)
    TextView total;

    @BindView(R.id.bootom)
    RelativeLayout bottom;
    @BindView(R.id.bottom_seek_progress)
    SeekBar bottomSeekProgress;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_last)
    ImageView ivLast;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_play_state)
    ImageView ivPlayState;

    /**
     * Their background colour shows whether a previous or next poem id exists; a tap calls the
     * same playLast or playNext as the arrow icons.
     */
    @BindView(R.id.tv_last_wyqs)
    TextView tvLastWyqs;
    @BindView(R.id.tv_next_wyqs)
    TextView tvNextWyqs;

    /**
     * Section texts of the current poem, filled by getContent or the controller's change callback
     * and read by setConent when a tab is chosen.
     */
    private String zhengwen, zhuyin, yiwen, shangxi, zhushi, name;
    /**
     * Last content tab chosen, never the extension tab, so dismissing the dropdown can restore the
     * selection to it.
     */
    private int mLastPosition = 1;

    /**
     * Six tab entries; only the last one's type changes, to 2 while the extension dropdown is
     * shown and back to 1 when it closes.
     */
    private List<OptionsBean> list = new ArrayList<>();
    /**
     * Neighbour ids from the server response, pushed to controlUtils so its previous/next buttons
     * know where to go.
     */
    private String nextId, lastId, nextGId, lastGId, id, gId;

    @BindView(R.id.rcl_study_tab)
    RecyclerView rclStudyTab;
    @BindView(R.id.rl_mp3_control)
    RelativeLayout rlMp3Control;

    private RecorderUtil mRecorderUtil; // 录音的工具类
    /**
     * Holds 0, 1 or 2 and is what onViewClicked passes to setRecordClick for the record button.
     */
    private int mRecordType; // 录制和听录音
    @BindView(R.id.tv_record_close)
    TextView tvRecordClose;
    @BindView(R.id.rl_btns)
    RelativeLayout rlBtns;
    @BindView(R.id.tv_record_message)
    TextView tvRecordMessage;
    @BindView(R.id.iv_record_type)
    ImageView ivRecordType;
    @BindView(R.id.rl_record_c)
    LinearLayout rlRecordC;
    private HSelectIndicatorAdapter navigationAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Non-null only while a recording is being timed; changeUi(2) and onDestroy remove its
     * messages and null it.
     */
    private Handler mTimeHandler; //倒计时
    /**
     * Plays the user's recording and also downloaded reading audio; onDestroy releases it and sets
     * it to null.
     */
    private MediaPlayer mPlayer = new MediaPlayer(); // 录制结束后听录音
    /**
     * Seconds counted by the handler in initTime; changeUi(2) resets it to 0 for the next
     * recording.
     */
    private int i = 0;// 录音的时间
    /**
     * Starts empty, so the first non-null voice seen by initVideo differs from it and triggers a
     * download.
     */
    private String mOldVocie = ""; //拿到之前的录音地址
    private Mp3LoadManager.DownloadInfo download = new Mp3LoadManager.DownloadInfo(); //mp3播放
    /**
     * Local path recorded by loadData; initVideo replays it when the same voice URL is asked for
     * again.
     */
    private String FileMp3;   //拿到下载的电台地址
    @BindView(R.id.tv_title)
    TextView title;
    /**
     * Reading-audio URL from getLangdu; null or empty means the poem has no reading audio.
     */
    private String voice;
    /**
     * Set in onPause. The next listen tap restarts playback through play() and clears it.
     */
    private boolean flagPause = false;

    @BindView(R.id.rcl_study_record_menu)
    RecyclerView rclStudyRecordMenu;
    private GXJCHMenuSelectAdapter gxjchMenuSelectAdapter;

    private GuoXueJingCuiDialogFragment readDialogFragment;
    /**
     * Passed to the dropdown only once, at construction, so the dialog receives its default of 0.
     */
    private int mPopLastPosition; // 纪录之前点击的位置
    /**
     * One list instance, cleared and refilled for each poem and handed to the dropdown with
     * setList.
     */
    private List<ModelsBean> reads;
    /**
     * Annotation entries that setConent(2) converts into id/text maps for webZhuShi.
     */
    private List<TangShiSongCiZhuShi> guoXueZhuShis;


    /**
     * ButterKnife must bind before initView, which touches bound views; the id and gid extras are
     * read first because initView ends with getContent(id).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tang_shi_song_ci_detail);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        gId = getIntent().getStringExtra("gid");
        initView();
    }

    /**
     * Builds the Dagger component on top of the application component and injects this activity's
     * dependencies.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerTangShiSongCiDetailComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * Builds both menus and the extension dropdown, then starts the content request; listeners are
     * attached before any data arrives, so the text fields may still be null when a tab is tapped
     * early.
     */
    private void initView() {
        name = getIntent().getStringExtra("name");
        reads = new ArrayList<>();

        controlUtils.setType("TSSC");
        controlUtils.setMp3Id(id);

        // RecorderUtil is a singleton, so a recording file from an earlier screen may still be
        // reported by getFileName.
        mRecorderUtil = RecorderUtil.getInstance();

        // Puts the recording panel into its idle look before any recording exists.
        changeUi(0);

        list = new ArrayList<>();
        OptionsBean optionsBean = new OptionsBean("正文");
        OptionsBean optionsBean1 = new OptionsBean("拼音");
        OptionsBean optionsBean2 = new OptionsBean("注释");
        OptionsBean optionsBean3 = new OptionsBean("译文");
        OptionsBean optionsBean4 = new OptionsBean("赏析");
        // The second argument sets the extension tab's starting type to 1, the value the dropdown
        // callbacks restore.
        OptionsBean optionsBean5 = new OptionsBean("扩展", 1);

        list.add(optionsBean);
        list.add(optionsBean1);
        list.add(optionsBean2);
        list.add(optionsBean3);
        list.add(optionsBean4);
        list.add(optionsBean5);


        navigationAdapter = new HSelectIndicatorAdapter<>(this, list, 0);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);//线性布局
        rclStudyTab.setLayoutManager(linearLayoutManager);//RecyclerView加载布局
        rclStudyTab.setAdapter(navigationAdapter);


        navigationAdapter.setItemClickListener(new HSelectIndicatorAdapter.PublishCourseClickListener() {
            @Override
            public void onItemClick(Object item, int position) {

                // With six entries, position 5 opens the dropdown instead of loading content;
                // mLastPosition is left alone so the dismiss callback can reselect the earlier
                // tab.
                if (position == list.size() - 1) { //拓展
                    if (readDialogFragment != null) {
                        // The fragment is created further down in initView; the null check skips
                        // the dropdown if it is not there yet.
                        readDialogFragment.showAsDropDown(rclStudyTab);
                        list.get(position).setType(2);
                        navigationAdapter.notifyDataSetChanged();
                    }
                } else {
                    mLastPosition = position;

                    // Positions 0 to 4 map directly to the cases of setConent.
                    setConent(position);
                }

                // Runs for every tap, including the extension tab.
                scrollToCenter(position);  // 居中显示

            }
        });

        // Both callbacks close the dropdown and put the extension tab back to type 1 through the
        // fixed index 5, which is the last of the six entries. Only DismissCallBack reselects
        // mLastPosition; ClickCallBack loads the chosen article instead.
        readDialogFragment = new GuoXueJingCuiDialogFragment(this, mSDK_INT, reads, mPopLastPosition, new GuoXueJingCuiDialogFragment.CallBack() {
            @Override
            public void DismissCallBack(boolean canCle) {
                readDialogFragment.dismiss();

                navigationAdapter.setSelectedItem(mLastPosition);
                list.get(5).setType(1);//修改扩展文状态
                navigationAdapter.notifyDataSetChanged();
            }

            @Override
            public void ClickCallBack(ModelsBean modelsBean, int position) {
                readDialogFragment.dismiss();
                list.get(5).setType(1);//修改扩展文状态
                navigationAdapter.notifyDataSetChanged();

                //拿到拓展文章 进行显示
                getRead(modelsBean.getId());
            }
        });

        // The first argument is an id string, but the click handler below switches on the list
        // position, so the order of these three entries decides their action.
        List<GXJCTypeBean> studyRecordMenuList = new ArrayList<>();
        studyRecordMenuList.add(new GXJCTypeBean("0", "    朗读   "));
        studyRecordMenuList.add(new GXJCTypeBean("1", "    录音   "));
        studyRecordMenuList.add(new GXJCTypeBean("2", "  试听录音  "));

        gxjchMenuSelectAdapter = new GXJCHMenuSelectAdapter<>(this, studyRecordMenuList);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);//线性布局
        rclStudyRecordMenu.setLayoutManager(linearLayoutManager1);//RecyclerView加载布局
        rclStudyRecordMenu.setAdapter(gxjchMenuSelectAdapter);

        gxjchMenuSelectAdapter.setItemClickListener(new GXJCHMenuSelectAdapter.PublishCourseClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                GXJCTypeBean gxjcTypeBean = (GXJCTypeBean) item;

                switch (position) {
                    case 0: // 朗读
                        rlRecordC.setVisibility(View.GONE);
                        rlMp3Control.setVisibility(View.VISIBLE);
                        // The panel still switches to playback controls; only a message reports
                        // that there is no audio.
                        if (voice == null || voice.equals("")) {
                            showError("暂无音频");
                        }
                        break;
                    case 1: // 录音
                        // Reading audio is paused so it does not keep playing while the user
                        // records.
                        if (controlUtils.isPlaying())
                            controlUtils.playOrPause();

                        rlMp3Control.setVisibility(View.GONE);
                        mRecorderUtil = RecorderUtil.getInstance();
                        rlRecordC.setVisibility(View.VISIBLE);
                        // Resets to the idle state only when a recording file already exists;
                        // otherwise mRecordType and the panel keep whatever state they had.
                        if (mRecorderUtil.getFileName() != null && !mRecorderUtil.getFileName().equals("")) {
                            mRecordType = 0;
                            changeUi(0);
                        }
                        break;
                    case 2: // 试听
                        rlMp3Control.setVisibility(View.GONE);
                        // Listening needs a file; mRecordType 2 makes the next record-button tap
                        // go to the playback branch of setRecordClick, and changeUi(3) hides the
                        // retake and complete buttons.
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

        //获取列表
        getContent(id);

    }

    /**
     * Scrolls the tab strip by half the gap between two children's left edges. getChildAt takes an
     * index among visible children, so position - firstVisible is the tapped tab, and lastVisible
     * - position mirrors it from the other end. Example: visible 0 to 4, tap 3 gives children 3
     * and 1; with left edges 300 and 100, it scrolls by (300 - 100) / 2 = 100 pixels.
     */
    private void scrollToCenter(int position) {
        if (position < navigationAdapter.getItemCount()) {
            int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();

            View viewRight = rclStudyTab.getChildAt(position - firstVisiblePosition);
            int position1 = viewRight.getLeft(); //拿到当前点击位置

            View viewLeft = rclStudyTab.getChildAt(lastVisiblePosition - position);
            int position2 = viewLeft.getLeft();  //拿到当前左侧位置

            int middle = (position1 - position2) / 2;//需要移动的位置
            rclStudyTab.smoothScrollBy(middle, 0);

        }
    }

    /**
     * Single click handler for the playback bar, the recording panel, back and share.
     */
    @OnClick({R.id.tv_last_wyqs, R.id.tv_next_wyqs, R.id.iv_record_type, R.id.tv_complete, R.id.iv_play
            , R.id.iv_play_state, R.id.iv_last, R.id.iv_next, R.id.tv_record_close, R.id.back, R.id.iv_share, R.id.tv_retake})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.iv_last:
            case R.id.tv_last_wyqs:
                controlUtils.playLast();
                break;
            case R.id.iv_next:
            case R.id.tv_next_wyqs:
                controlUtils.playNext();
                break;
            case R.id.iv_play:
                // Path and name are set on every tap, so after a content change the controller
                // plays the current poem's audio.
                controlUtils.setPath(voice);
                controlUtils.setName(name);
                controlUtils.playOrPause();

                break;
            case R.id.iv_play_state: //改变播放状态
                controlUtils.changePlayType();
                break;
            //录音的点击事件
            case R.id.iv_record_type:
                // The record button's meaning depends on the current state: start, stop or
                // play/pause.
                setRecordClick(mRecordType);
                break;
            case R.id.tv_record_close://关闭录音
                // Closing the panel pauses playback of the recording and returns to state 0; the
                // recorder itself is not stopped here.
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                }

                mRecordType = 0;
                rlRecordC.setVisibility(View.GONE);

                break;
            case R.id.tv_retake://重新录音
                mRecordType = 0;
                changeUi(0);
                break;
            case R.id.tv_complete: //完成录音
                // setRecordClick(1) stops the recorder and sets mRecordType to 2, but the next
                // line resets it to 0 and hides the panel; listening later goes through the menu,
                // which checks RecorderUtil for a file.
                setRecordClick(1);
                mRecordType = 0;
                rlRecordC.setVisibility(View.GONE);
                break;
            case R.id.iv_share:
                // With no recording, sharing inside the app is refused, and sharing to an outside
                // platform sends the poem title and main text.
                if (TextUtils.isEmpty(mRecorderUtil.getFileName())) {
                    showShareDialog(true, getSupportFragmentManager(), new StudyDetailShareDialogFragment.StudyDetailShareListener() {
                        @Override
                        public void studydetailsharelistener(String platform, String pingtai) {
                            if (platform.equals("shareyuwentianxia")) {
                                showToast("你没有录音哦，请先录音");
                            } else {
                                Map<String, Object> map = new HashMap<>();
                                map.put("title", "唐诗宋词-" + name);
                                map.put("contentId", id);
                                map.put("content", zhengwen);
                                map.put("sharePlatform", getSharePlatform(platform));
                                getShareUrl(map, platform);
                            }
                        }
                    });
                } else {
                    // With a recording, the file is uploaded first, and the uploaded path is
                    // shared either in-app through shareClass or to an outside platform as
                    // resourcePath; nothing is shared if the upload fails.
                    upLoadFile(mRecorderUtil.getFileName(), new FileUpLoadCallBack() {
                        @Override
                        public void callback(boolean success, String path) {
                            if (success) {

                                showShareDialog(true, getSupportFragmentManager(), new StudyDetailShareDialogFragment.StudyDetailShareListener() {
                                    @Override
                                    public void studydetailsharelistener(String platform, String pingtai) {
                                        if (platform.equals("shareyuwentianxia")) {
                                            shareClass(path, "唐诗宋词", zhengwen);
                                        } else {
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("title", "我分享了一段录音，来试听吧！");
                                            map.put("resourcePath", path);
                                            map.put("contentId", id);
                                            map.put("content", zhengwen);
                                            map.put("sharePlatform", getSharePlatform(platform));
                                            getShareUrl(map, platform);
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
        }
    }

    /**
     * The parameter shadows the field of the same name; record() sets the field once recording
     * starts. Case 0 starts recording, 1 stops it, and 2 plays or pauses the finished
     * recording.
     */
    private void setRecordClick(int mRecordType) {
        // Example of one cycle: tap in state 0 starts recording (state 1), the next tap stops it
        // (state 2), and later taps toggle playback of the file.
        switch (mRecordType) {
            case 0: // 记录录音类型
                // The UI switches to the recording state and the timer starts in record(), once
                // permission is held. If permission still has to be asked, record() runs later
                // from onPermissionsGranted.
                getRequiresPermission();
                break;
            case 1: //正在录音 关闭录音机
                mRecorderUtil.stopRecording();
                // Writes the field, not the parameter, so the next record-button tap takes the
                // playback branch.
                this.mRecordType = 2;
                changeUi(2);

                break;
            case 2: // 录音播放 试听启动播放器
                if (mRecorderUtil.getFileName() != null && !mRecorderUtil.getFileName().equals("")) {
                    // After onPause has set flagPause, the next tap goes through play(), which
                    // restarts the recording from the beginning instead of toggling pause.
                    if (flagPause) {
                        flagPause = false;
                        ivRecordType.setImageResource(R.mipmap.luyin_pause);
                        play();
                    } else if (mPlayer.isPlaying()) {
                        ivRecordType.setImageResource(R.mipmap.luyin_play);
                        mPlayer.pause();
                    } else {
                        ivRecordType.setImageResource(R.mipmap.luyin_pause);
                        play();
                    }
                } else {
                    Toast.makeText(this, "你没有录音哦，请先录音", Toast.LENGTH_SHORT).show();
                }
                break;

        }

    }

    /**
     * reset() is needed first because MediaPlayer accepts a data source only in its idle state;
     * prepare() is synchronous, so start() follows at once. The completion listener restores the
     * play icon when the recording ends, and any failure restores it too.
     */
    private void play() {
        try {
            mPlayer.reset();
            mPlayer.setDataSource(mRecorderUtil.getFileName()); //设置要播放的文件
            mPlayer.prepare(); //播放之前调用这个方法预加
            mPlayer.start(); //开始播放
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    ivRecordType.setImageResource(R.mipmap.luyin_play);
                }
            });
        } catch (Exception e) {
            // Failures are logged and the button returns to the play icon.
            e.printStackTrace();
            ivRecordType.setImageResource(R.mipmap.luyin_play);
        }
    }

    /**
     * Maps recording states to panel looks: 0 idle before recording, 1 recording with the timer
     * running, 2 finished with retake/complete shown, 3 listening with them hidden.
     */
    private void changeUi(int change) {
        switch (change) {
            case 0: // 开始录音之前
                rlBtns.setVisibility(View.INVISIBLE);
                tvRecordClose.setVisibility(View.VISIBLE);
                tvRecordMessage.setText("点击录音");
                ivRecordType.setImageResource(R.mipmap.luyin_start);
                break;
            case 1: // 录音开始后
                rlBtns.setVisibility(View.INVISIBLE);
                tvRecordClose.setVisibility(View.GONE);
                ivRecordType.setImageResource(R.mipmap.luyin_doing);
                // The elapsed-time display starts only here, so the count begins when the UI
                // enters state 1.
                initTime();

                break;
            case 2: // 录音完成后
                rlBtns.setVisibility(View.VISIBLE);
                tvRecordClose.setVisibility(View.GONE);
                // Cancelling the pending tick stops the count; clearing the reference lets
                // onDestroy and the next recording see that no timer is active.
                if (mTimeHandler != null) {
                    mTimeHandler.removeCallbacksAndMessages(null);
                    mTimeHandler = null;
                }
                ivRecordType.setImageResource(R.mipmap.luyin_play);
                i = 0;
                break;
            case 3: // 播放声音中
                rlBtns.setVisibility(View.GONE);
                tvRecordClose.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The handler posts message 1 to itself every second. Each tick shows i through changeSecond
     * and then increments it. Trace: the tick at 1 s shows 0, the tick at k s shows k - 1, and at
     * 121 s i equals 120, so the recorder stops and the UI moves to state 2 just as if the user
     * had tapped stop.
     */
    @SuppressLint("HandlerLeak")
    private void initTime() {
        mTimeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        if (i < 120) {
                            tvRecordMessage.setText(changeSecond(i));
                            i++;
                            mTimeHandler.sendEmptyMessageDelayed(1, 1000);
                        } else {
                            mRecorderUtil.stopRecording(); //关闭录音机
                            mRecordType = 2;
                            changeUi(2);
                            showToast("录音结束，最长两分钟");
                        }
                        break;

                }
            }
        };
        mTimeHandler.sendEmptyMessageDelayed(1, 1000);
    }

    //要获取录音权限
    private void getRequiresPermission() {
        // Recording needs both microphone and storage access. Request code 1 is shared with the
        // storage-only request below; onPermissionsGranted tells them apart by whether
        // RECORD_AUDIO was granted.
        String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        //判断是否获取相应权限
        if (EasyPermissions.hasPermissions(TangShiSongCiDetailActivity.this, perms)) {
            record();
        } else {
            // 没有申请过权限，现在去申请
            EasyPermissions.requestPermissions(this, "获取录音权限（没有此权限将无法录音~）",
                    1, perms);
        }
    }

    private void record() {
        // mRecordType becomes 1 only after startRecording, so the next record-button tap stops
        // this recording.
        mRecorderUtil.startRecording();
        mRecordType = 1;
        changeUi(1);
    }

    /**
     * 设置授权回调
     *
     * @param requestCode  权限请求的识别码
     * @param permissions  申请的权限
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to EasyPermissions is what turns the system result into onPermissionsGranted
        // or onPermissionsDenied calls on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Runs on every resume, so controlUtils is a fresh controller each time; it is rebound to this
     * screen's views, shows current progress, and gets callbacks, including the one that swaps
     * content when playback moves to another poem.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Pairs with showFloatWindow in onDestroy: the floating player is hidden while this screen
        // is open.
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

            // Mirrors getContent's success handler, but reads getNextId and getLastId, leaves
            // lastGId and nextGId unchanged and does not push neighbour ids to controlUtils.
            @Override
            public void Mp3PlayerControlChange(BaseBean baseBean) {
                // 清理以前的数据
                reads.clear();
                nextId = ((TangShiSongCi) baseBean.getRows()).getNextId();
                lastId = ((TangShiSongCi) baseBean.getRows()).getLastId();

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

                id = ((TangShiSongCi) baseBean.getRows()).getId();
                title.setText(((TangShiSongCi) baseBean.getRows()).getName());
                name = ((TangShiSongCi) baseBean.getRows()).getName();

                zhengwen = ((TangShiSongCi) baseBean.getRows()).getZhengWen();
                zhuyin = ((TangShiSongCi) baseBean.getRows()).getPinYin();
                yiwen = ((TangShiSongCi) baseBean.getRows()).getYiWen();
                shangxi = ((TangShiSongCi) baseBean.getRows()).getShangXi();
                zhushi = ((TangShiSongCi) baseBean.getRows()).getZhuShi();

                if (((TangShiSongCi) baseBean.getRows()).getReads() != null && ((TangShiSongCi) baseBean.getRows()).getReads().size() > 0) {
                    for (TangShiSongCiRead read : ((TangShiSongCi) baseBean.getRows()).getReads()) {
                        ModelsBean modelsBean = new ModelsBean();
                        modelsBean.setId(read.getId());
                        modelsBean.setName(read.getName());
                        reads.add(modelsBean);
                    }
                }

                readDialogFragment.setList(reads);

                voice = ((TangShiSongCi) baseBean.getRows()).getLangdu();

                guoXueZhuShis = ((TangShiSongCi) baseBean.getRows()).getZhushiList();

                // The null check matters because onDestroy nulls mPlayer, and this callback can
                // arrive from the controller after that.
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                // Shows the main text, while the tab strip's selection is not changed here.
                setConent(0);
            }
        });

    }

    /**
     * Stops and releases everything this screen owns before super.onDestroy: the recording in
     * progress, the player, pending timer ticks and the WebView. The floating window is shown
     * again last.
     */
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

    /**
     * Stops playback and recording whenever the screen leaves the foreground. If recording was
     * active, the UI moves to the finished look, while mRecordType stays 1, so the next
     * record-button tap runs case 1 of setRecordClick and sets it to 2. flagPause makes the next
     * listen tap restart the recording from the start.
     */
    @Override
    protected void onPause() {
        super.onPause();//暂停的状态
        flagPause = true;
        mPlayer.pause();
        mRecorderUtil.stopRecording();
        if (mRecordType == 1) {
            changeUi(2);
        }
    }


    /**
     * Nothing is done on denial; the recording panel stays idle.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Both permission requests use code 1, so the granted list decides: RECORD_AUDIO means a
     * recording request, otherwise the storage-only request from initVideo resumes its download
     * with the stored download field.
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
     * 获取古诗词内容
     *
     * @param idl
     */
    private void getContent(String idl) {
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // onSuccess can update views directly.
        showProgressDialog("加载中");
        TangShiSongCiService mMainService = retrofit.create(TangShiSongCiService.class);
        mMainService.
                getContent(idl, gId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<BaseBean<TangShiSongCi>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<TangShiSongCi> data) {
                        // 清理以前的数据
                        reads.clear();
                        // Neighbour ids here come from getNext and getLast, and the group ids are
                        // also stored.
                        nextId = data.getRows().getNext();
                        lastId = data.getRows().getLast();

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

                        title.setText(data.getRows().getName());
                        id = data.getRows().getId();
                        name = data.getRows().getName();
                        lastGId = data.getRows().getLastGId();
                        nextGId = data.getRows().getNextGId();

                        zhengwen = data.getRows().getZhengWen();
                        zhuyin = data.getRows().getPinYin();
                        yiwen = data.getRows().getYiWen();
                        shangxi = data.getRows().getShangXi();
                        zhushi = data.getRows().getZhuShi();

                        if (data.getRows().getReads() != null && data.getRows().getReads().size() > 0) {
                            for (TangShiSongCiRead read : data.getRows().getReads()) {
                                ModelsBean modelsBean = new ModelsBean();
                                modelsBean.setId(read.getId());
                                modelsBean.setName(read.getName());
                                reads.add(modelsBean);
                            }
                        }

                        readDialogFragment.setList(reads);

                        voice = data.getRows().getLangdu();

                        guoXueZhuShis = data.getRows().getZhushiList();

                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }

                        // Gives the controller the neighbour ids and group ids so playLast and
                        // playNext can move to the adjacent poem.
                        controlUtils.setType("TSSC");
                        controlUtils.setLastId(lastId);
                        controlUtils.setLastGId(lastGId);
                        controlUtils.setNextId(nextId);
                        controlUtils.setNextGId(nextGId);

                        // Every newly loaded poem opens on its main text.
                        setConent(0);
                    }
                });
    }

    /**
     * Fetches one extension article by id and shows its text in the WebView without touching the
     * stored poem fields, so tapping a content tab afterwards brings the poem back.
     */
    private void getRead(String read) {
        TangShiSongCiService mainService = retrofit.create(TangShiSongCiService.class);
        mainService.
                getReadContent(read).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<BaseBean<TangShiSongCiRead>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<TangShiSongCiRead> data) {
                        webView.loadDataWithBaseURL(null, getHtmlData(data.getRows().getText()), "text/html", "utf-8", null);
                    }
                });
    }

    // 进行网页填充
    private void setConent(int type) {

        // Only tabs 0 to 4 reach here; the main text uses webData, annotations use webZhuShi, and
        // pinyin, translation and appreciation are wrapped by getHtmlData.
        switch (type) {
            case 0: //正文的内容
                webData(webView, zhengwen);
                break;
            case 1:
                webView.loadDataWithBaseURL(null, getHtmlData(zhuyin), "text/html", "utf-8", null);
                break;
            case 2: //注释
                // An empty or null annotation list still produces an empty list, so webZhuShi
                // always receives a non-null list.
                List<Map<String, Object>> zhushiList = new ArrayList<>();
                if (guoXueZhuShis != null && guoXueZhuShis.size() > 0) {
                    for (TangShiSongCiZhuShi zhuShi : guoXueZhuShis) {
                        Map<String, Object> mapSub = new HashMap<>();
                        mapSub.put("id", zhuShi.getId());
                        mapSub.put("text", zhuShi.getText());
                        zhushiList.add(mapSub);
                    }
                }
                webZhuShi(webView, zhushi, zhushiList, 0);

                break;
            case 3:
                webView.loadDataWithBaseURL(null, getHtmlData(yiwen), "text/html", "utf-8", null);
                break;
            case 4:
                webView.loadDataWithBaseURL(null, getHtmlData(shangxi), "text/html", "utf-8", null);
                break;
        }

    }

    /**
     * Downloads reading audio once per URL. Example: the first call with a new voice sets
     * mOldVocie, fills download and goes through the storage permission to loadDown; a second call
     * with the same voice replays FileMp3 from the start. A null voice never equals mOldVocie, so
     * it shows the no-audio message.
     */
    private void initVideo() {
        if (!mOldVocie.equals(voice)) { //两个地址相同直接播放
            if (voice != null) {
                mOldVocie = voice;
                Mp3LoadManager.DownloadInfo downloadFeeClassBean = new Mp3LoadManager.DownloadInfo();
                downloadFeeClassBean.setRemotePath(voice);
                download = downloadFeeClassBean;
                getRequiresPermission(download);
            } else {
                Toast.makeText(context, "没有音频文件信息~~", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                mPlayer.reset();
                mPlayer.setDataSource(FileMp3); //设置要播放的文件
                mPlayer.prepare(); //播放之前调用这个方法预加
                mPlayer.start(); //开始播放
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //要获取读写sd卡的权限
    private void getRequiresPermission(Mp3LoadManager.DownloadInfo downloadFeeClassBean) {
        // Storage access alone is requested here; if it is granted later, onPermissionsGranted
        // sees no RECORD_AUDIO and calls loadDown(download).
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        //判断是否获取相应权限
        if (EasyPermissions.hasPermissions(TangShiSongCiDetailActivity.this, perms)) {
            loadDown(downloadFeeClassBean);
        } else {
            // 没有申请过权限，现在去申请
            EasyPermissions.requestPermissions(this, "获取读取sd卡权限（没有此权限无法播放~~）",
                    1, perms);
        }
    }

    //加载mp3文件
    private void loadDown(Mp3LoadManager.DownloadInfo download) {
        // The progress dialog stays up until one of the callbacks hides it, and both callbacks
        // switch to the UI thread before touching the dialog, views or player.
        showProgressDialog("正在加载音频，请稍等  ～(￣▽￣～)  ");

        Mp3LoadManager.uploadMp3(download, new Mp3LoadManager.CallBack() {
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
            public void onFail(int state, String message) {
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

    //播放下载好的音频
    private void loadData(Mp3LoadManager.DownloadInfo downloadInfo) {
        // The local path is kept so initVideo can replay the file without downloading again; only
        // IOException is caught here.
        FileMp3 = downloadInfo.getLocalPath();
        try {
            mPlayer.reset();
            mPlayer.setDataSource(FileMp3); //设置要播放的文件
            mPlayer.prepare(); //播放之前调用这个方法预加
            mPlayer.start(); //开始播放
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the coordinates of each finger lift to setX and setY, then dispatches normally, so no
     * touch is consumed here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            setX((int) ev.getX());
            setY((int) ev.getY());
        }
        return super.dispatchTouchEvent(ev);
    }
}
