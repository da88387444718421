/*
 * Shows the learning page for one pinyin item. It fetches the item's content by id, then fills in
 * images, pronunciation tips and a grid of read-aloud words, and lets the learner play the
 * reference sound, record their own voice and play that recording back. The intent supplies a list
 * of items, a starting position, the id, a type and a name. getData requests the current id, and
 * its success callback runs initView, so the views and the recorder are set up only after a
 * response arrives. getNext and getLast move through the list, update id and mName, and reload;
 * one MediaPlayer is shared by every playback path.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.apis.XunYuanJieZiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.xyjz.DaggerPinYinSpellComponent;
import com.example.yuwentianxia.custemview.GridViewNoScroll;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.pinyin.ChineseCMSpellBean;
import com.example.yuwentianxia.data.course.pinyin.PinYinBean;
import com.example.yuwentianxia.data.course.pinyin.PinYinDuYiDu;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;
import com.example.yuwentianxia.utils.GlideUtils;
import com.example.yuwentianxia.utils.RecorderUtil;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PingYinSpellActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_chinese_spell_face)
    ImageView ivChineseSpellFace;
    @BindView(R.id.iv_chinese_spell_gif)
    ImageView ivChineseSpellGif;
    @BindView(R.id.gv_chinese_spell_duyidu)
    GridViewNoScroll gvChineseSpellDuyidu;
    @BindView(R.id.iv_chinese_spell_pinyipin)
    ImageView ivChineseSpellPinyipin;
    @BindView(R.id.tv_chinese_spell_fayinyaoling)
    TextView tvChineseSpellFayinyaoling;
    @BindView(R.id.iv_chinese_spell_play)
    ImageView ivChineseSpellPlay;
    @BindView(R.id.iv_chinese_spell_record_finish)
    ImageView ivChineseSpellRecordFinish;
    @BindView(R.id.iv_chinese_spell_lintener)
    ImageView ivChineseSpellLintener;
    @BindView(R.id.tv_chinese_spell_record_finish)
    TextView tvChineseSpellRecordFinish;
    @BindView(R.id.tv_chinese_spell_title)
    TextView tvChineseSpellTitle;
    @BindView(R.id.rl_chinese_spell_lintener)
    RelativeLayout rlChineseSpellLintener;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * One player serves the reference sound, the grid words and the learner's recording, so
     * starting any of them replaces what was loaded before; it is released and nulled in
     * onDestroy.
     */
    private MediaPlayer mPlayer = new MediaPlayer();
    /**
     * Audio address of the current item, set in initView; the play button checks it for null or
     * empty before loading it.
     */
    private String mSpellVoice;
    /**
     * Stays null until the first load reaches initView, which is why the record and listen cases
     * return early when it is null.
     */
    private RecorderUtil mRecorderUtil;
    CommonAdapter<PinYinDuYiDu> duYiDuAdapter;
    private List<ChineseCMSpellBean> chineseCMSpellBeans;
    /**
     * Index into chineseCMSpellBeans of the item on screen; it starts from the "position" extra
     * (default 0), and getNext and getLast only move it within 0..size-1.
     */
    private int position;
    /**
     * Id of the item shown; it is sent in the content request, to the test screen and as the share
     * contentId, and it changes with each next/previous move.
     */
    private String id;
    /**
     * Compared with "1" when the share title is built, to pick between the two pinyin labels.
     */
    private String mType;
    private String mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_yin_spell);
        ButterKnife.bind(this);
        // The list may be absent from the intent; getNext and getLast check for null and then do
        // nothing.
        chineseCMSpellBeans = getIntent().getParcelableArrayListExtra("list");
        position = getIntent().getIntExtra("position",0);
        id = getIntent().getStringExtra("id");
        mType = getIntent().getStringExtra("type");
        mName = getIntent().getStringExtra("name");
        // Loading starts at once; the views stay empty until the response reaches initView.
        getData();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Fills the injected fields, retrofit among them, which getData needs before it can send
        // its request.
        DaggerPinYinSpellComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches hand the press to onBackPressed. An unfinished recording is cancelled first
        // so it is not kept.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mRecorderUtil != null && mRecorderUtil.isRecording()) {
                mRecorderUtil.cancelRecording();
                onBackPressed();
                return true;
            } else {
                onBackPressed();
                return true;
            }
        }
        return false;
    }

    /**
     * Runs again after every getNext/getLast load, so each call builds a new adapter and click
     * listener for the grid instead of updating the old ones; the recorder comes from
     * RecorderUtil.getInstance().
     */
    private void initView(PinYinBean pinYinBean) {
        mSpellVoice = pinYinBean.getVoice();
        mRecorderUtil = RecorderUtil.getInstance();
        // The title is mName, the name of the list item that was loaded (the fetched bean has none).
        tvChineseSpellTitle.setText(mName);
        /*表面图片*/
        GlideUtils.loadImageInside(this, pinYinBean.getTopPicture(), ivChineseSpellFace);
        /*  法音要领*/
        tvChineseSpellFayinyaoling.setText(pinYinBean.getFaYinYaoLing());
        /*法音图示*/
        GlideUtils.loadImagePlaceholder(this, pinYinBean.getFayinPicture(), ivChineseSpellGif, R.mipmap.picture_null);
        /*拼一拼*/
        GlideUtils.loadImageInside(this, pinYinBean.getPinYiPin(), ivChineseSpellPinyipin);
        //	对应的读一读
        duYiDuAdapter = new CommonAdapter<PinYinDuYiDu>(this, pinYinBean.getDuyidu(), R.layout.list_item_chinese_spell_duyidu) {
            @Override
            protected void convert(int position, BaseViewHolder holder, PinYinDuYiDu item) {
                // Each grid cell shows only the word's text; its sound is fetched only when the
                // cell is tapped.
                holder.setText(R.id.iv_chinese_spell_duyidu, item.getText());
            }
        };
        gvChineseSpellDuyidu.setAdapter(duYiDuAdapter);
        gvChineseSpellDuyidu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // reset() puts the player back to idle, the only state that accepts a new data
                // source. prepareAsync() loads the audio off the UI thread and it starts once ready.
                PinYinDuYiDu pinYinDuYiDu = duYiDuAdapter.getItem(position);
                // A bad or unreachable address fails during preparation, not here; only
                // setDataSource errors are caught, and these are just printed.
                try {
                    mPlayer.reset();
                    Uri uri = Uri.parse(pinYinDuYiDu.getVoice());
                    mPlayer.setDataSource(PingYinSpellActivity.this, uri);
                    mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    mPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_chinese_spell_before, R.id.tv_chinese_spell_test, R.id.iv_chinese_spell_record_finish, R.id.tv_chinese_spell_record_finish, R.id.iv_chinese_spell_lintener, R.id.tv_chinese_spell_next, R.id.rl_chinese_spell_play,R.id.iv_share, R.id.rl_chinese_spell_lintener, 2131297389})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Result code 1 is set here and in onBackPressed, so the caller gets the same
                // result whether the learner uses the back view or the back key.
                setResult(1);
                finish();
                setActivityOutAnim();
                break;
            case R.id.tv_chinese_spell_before:
                getLast();
                break;
            case R.id.tv_chinese_spell_next:
                getNext();
                break;
            case R.id.tv_chinese_spell_test:
                // The test screen gets only the current id, so it tests whichever item is on
                // screen after any next/previous moves.
                Intent intent1 = new Intent(this, PingYinSpellTestActivity.class);
                intent1.putExtra("id", id);
                startActivity(intent1);
                setActivityInAnim();
                break;
            case R.id.tv_chinese_spell_record_finish:
                // Reverses what record() did: the record icon comes back and the finish text
                // hides, so the next tap on the icon starts a new recording.
                mRecorderUtil.stopRecording();
                ivChineseSpellRecordFinish.setVisibility(View.VISIBLE);
                tvChineseSpellRecordFinish.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "录音完成", Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_chinese_spell_record_finish:
                if (mRecorderUtil == null) {
                    break;
                }
                // Recording is refused while anything is playing, so sound from the player is not
                // picked up in the recording.
                if (mPlayer.isPlaying()) {
                    Toast.makeText(this, "正在播放，不能录音", Toast.LENGTH_SHORT).show();
                } else {
                    // The same icon toggles: it starts a recording after the permission check, or
                    // stops one that is running.
                    if (!mRecorderUtil.isRecording()) {
                        getRequiresPermission();
                    } else {
                        mRecorderUtil.stopRecording();
                    }
                }
                break;
            case R.id.iv_chinese_spell_lintener:
                if (mRecorderUtil == null) {
                    break;
                }
                if (!mRecorderUtil.isRecording()) {
                    // A null or empty file name means the recorder holds no finished recording
                    // yet.
                    if (mRecorderUtil.getFileName() == null || mRecorderUtil.getFileName().equals("")) {
                        Toast.makeText(this, "你没有录音哦，请先录音", Toast.LENGTH_SHORT).show();
                    } else {
                        // Tapping while playing pauses; otherwise play() resets the player and
                        // starts the recording from its beginning.
                        if (mPlayer.isPlaying()) {
                            mPlayer.pause();
                        } else {
                            play();
                        }
                    }
                } else {
                    Toast.makeText(this, "请在录制完成后播放~~", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_chinese_spell_play:
                if (mSpellVoice == null || mSpellVoice.equals("")) {
                    Toast.makeText(context, "未找到读音资源~~", Toast.LENGTH_SHORT).show();
                } else {
                    // The reference sound is not played during a recording. The steps match the
                    // grid click: reset, set the URI, prepare asynchronously, and start in
                    // onPrepared.
                    if (!mRecorderUtil.isRecording()) {
                        try {
                            mPlayer.reset();
                            Uri uri = Uri.parse(mSpellVoice);
                            mPlayer.setDataSource(PingYinSpellActivity.this, uri);
                            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                            mPlayer.prepareAsync();
                            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(this, "请在录制完成后播放~~", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.iv_share:
                showShareDialog(false, getSupportFragmentManager(), new StudyDetailShareDialogFragment.StudyDetailShareListener() {
                    @Override
                    public void studydetailsharelistener(String platFormName, String contentId) {
                        Map<String, Object> map = new HashMap<>();
                        // For example, with mType "1" and mName "b" the title reads
                        // "寻源解字模块-拼音学习-声母b"; any other type gets the 韵母 label.
                        map.put("title", "寻源解字模块-拼音学习-"+(mType.equals("1")?"声母":"韵母")+mName);
                        map.put("contentId", id);
                        map.put("sharePlatform", getSharePlatform(platFormName));
                        getShareUrl(map,platFormName);
                    }
                });
                break;
        }
    }

    /**
     * Plays the learner's own recording from its local file. It uses the blocking prepare(), so
     * start() can follow at once; any failure is caught and only printed.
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
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getRequiresPermission() {
        // Both recording and storage-write permissions must already be held for recording to start
        // now; if either is missing, EasyPermissions asks for both with request code 1.
        String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            record();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "获取录音权限（没有此权限将无法录音~）",
                    1, perms);
        }
    }

    /**
     * Swaps the record icon for the finish text, so the next tap lands on the
     * tv_chinese_spell_record_finish case, which stops the recording.
     */
    private void record() {
        showToast("开始录音");
        mRecorderUtil.startRecording();
        ivChineseSpellRecordFinish.setVisibility(View.GONE);
        tvChineseSpellRecordFinish.setVisibility(View.VISIBLE);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        // On destroy the recording is cancelled rather than stopped, so a take that was not
        // finished is dropped.
        if (mRecorderUtil != null) {
            mRecorderUtil.cancelRecording();
        }
        // Release frees the player's native resources; after this the player is nulled and must
        // not be used again.
        mPlayer.release();
        mPlayer = null;
        super.onDestroy();
    }

    private void getData() {
        showProgressDialog("加载中");
        BaseSubscriber<BaseBean<PinYinBean>> subscriber = new BaseSubscriber<BaseBean<PinYinBean>>(this, false) {
            @Override
            public void onSuccess(BaseBean<PinYinBean> t) {
                // getRows holds the single PinYinBean for the requested id; the views are filled
                // from it.
                initView(t.getRows());
            }
        };
        // The request runs on an IO thread, and the result comes back on the main thread, because
        // initView changes views.
        retrofit.create(XunYuanJieZiService.class)
                .getPinYinContent(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void onBackPressed() {
        // If the Jzvd video player uses the back press itself, the page stays open and no result
        // is set.
        if (Jzvd.backPress()) {
            return;
        }
        setResult(1);
        super.onBackPressed();
        setActivityOutAnim();
    }

    @Override
    protected void onPause() {
        // Leaving the foreground stops any recording in progress and pauses playback, so neither
        // carries on while the page is hidden.
        if (mRecorderUtil != null) {
            mRecorderUtil.stopRecording();
        }
        mPlayer.pause();
        super.onPause();
    }

    /*
    * 下一个
    * */
    private void getNext() {
        // Example: with 5 items and position 3, position becomes 4 and item 4 is loaded; at
        // position 4 the "last item" message shows. A null or empty list does nothing.
        if (chineseCMSpellBeans != null && chineseCMSpellBeans.size() > 0) {
            if (position < chineseCMSpellBeans.size() - 1) {
                position++;
                id = chineseCMSpellBeans.get(position).getId();
                mName = chineseCMSpellBeans.get(position).getText();
                getData();
            } else {
                showError("已到最后一个");
            }
        }
    }

    /*
    * 上一个
    * */
    private void getLast() {
        if (chineseCMSpellBeans != null && chineseCMSpellBeans.size() > 0) {
            // Mirrors getNext: from position 2 it loads item 1, and at position 0 it shows the
            // "first item" message instead.
            if (position > 0) {
                position--;
                id = chineseCMSpellBeans.get(position).getId();
                mName = chineseCMSpellBeans.get(position).getText();
                getData();
            } else {
                showError("已到第一个");
            }
        }
    }
}
