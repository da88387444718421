/*
 * Plays a shared study voice recording. The activity reads a ShareStudyList from the launching
 * intent and shows the poster's name, time and avatar. It then checks the external storage
 * permission; once that is granted, it downloads the recording through DownLoadManager and
 * prepares the MediaPlayer on the UI thread. The play button switches between a fresh play(),
 * pause and resume, and while audio plays a Timer posts progressUpdater to the main Handler every
 * 50 ms to move the seek bar and the "mm:ss/mm:ss" label. The click handler, seek bar listener,
 * call listener and updater all share mPlayer, the saved positions and the pause, mWorking and
 * isSeekBarChanging flags.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.Manifest;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.luyin.DaggerShareStudyComponent;
import com.example.yuwentianxia.data.LessonSynchronousPlaylist;
import com.example.yuwentianxia.data.group.ShareStudyList;
import com.example.yuwentianxia.manager.DownLoadManager;
import com.example.yuwentianxia.utils.GlideUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Retrofit;

public class ShareStudyActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share_study_info_iv)
    ImageView info;
    @Inject
    Context appContext;
    @Inject
    Retrofit retrofitClient;
    @BindView(R.id.share_study_detail_head_iv)
    ImageView headimg_iv;
    @BindView(R.id.share_study_detail_username_tv)
    TextView username_tv;
    @BindView(R.id.share_study_detail_date_tv)
    TextView date_tv;
    @BindView(R.id.lv_share_study)
    ListView lvShareStudy;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.share_study_buyCourse_tv)
    TextView buyCourse;
    private boolean mPlayBtn = false;
    /**
     * Created with the activity; loadData and play() reset it before loading the file, and
     * onDestroy releases it and sets it to null, which loadData checks for.
     */
    private MediaPlayer mPlayer = new MediaPlayer();
    /**
     * True only after a user pause, so the next tap resumes at currentTime instead of reloading
     * the file through play().
     */
    private boolean pause = false;
    /**
     * Local path of the downloaded recording, set in loadData; play() uses it as the data source.
     */
    private String FileMp3;
    private Handler mHandler = new Handler();
    /**
     * While true, progressUpdater refreshes the views; once false, its next run cancels and clears
     * the timer.
     */
    private boolean mWorking = true;
    /**
     * Kept so onPermissionsGranted can start the same download after the permission dialog
     * returns.
     */
    private DownLoadManager.DownloadInfo download = new DownLoadManager.DownloadInfo();
    private ShareStudyList shareStudyList;
    private CommonAdapter<LessonSynchronousPlaylist> commonAdapter;
    /**
     * Null whenever no progress polling is active; progressUpdater and onDestroy cancel it and set
     * it back to null.
     */
    private Timer timer;
    /**
     * Position saved when a call starts ringing during playback; the completion listener resets it
     * to 0.
     */
    private int currentPosition;
    /**
     * Position saved by a user pause and restored with seekTo on resume.
     */
    private int currentTime;
    /**
     * True while the user drags the seek bar, so timer ticks skip posting updates that would move
     * the thumb under the finger.
     */
    private boolean isSeekBarChanging;
    private String mMp3;
    /**
     * Set when a ringing call stopped playback, so the idle state knows to reset the player.
     */
    private boolean isCellPlay;
    private myPhoneStateListener phoneStateListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_study);
        ButterKnife.bind(this);
        // The intent must carry a ShareStudyList under "bean", because initView reads it right
        // away.
        shareStudyList = (ShareStudyList) getIntent().getSerializableExtra("bean");
        // Runs after ButterKnife.bind and after the extra is read, since it fills the bound views
        // from shareStudyList.
        initView();
        setListener();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the ShareStudy component on the app component to fill the @Inject fields
        // appContext and retrofitClient.
        DaggerShareStudyComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // When the video player library reports it handled the back press, the key counts
                // as consumed and the activity stays open.
                if (Jzvd.backPress()) {
                    return true;
                }
                finish();
                setActivityOutAnim();
            }
        }
        // Any other key, and the back key after finishing, goes on to default handling.
        return false;
    }

    /**
     * 初始化视图
     */
    private void initView() {
        username_tv.setText(shareStudyList.getUserName());
        date_tv.setText(shareStudyList.getTime());
        GlideUtils.loadCircleImagePlaceholder(appContext, shareStudyList.getUserPicture(), headimg_iv, R.mipmap.user_head);

        // The request starts with only the remote voice path. It is also kept in download so the
        // permission callback can reuse it.
        DownLoadManager.DownloadInfo downloadInfo = new DownLoadManager.DownloadInfo();
        downloadInfo.setRemotePath(shareStudyList.getVoicePath());
        download = downloadInfo;
        // Either downloads now or shows the permission request, in which case the download
        // continues from onPermissionsGranted.
        getRequiresPermission(downloadInfo);
        seekbar.setOnSeekBarChangeListener(new MySeekBar());
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        phoneStateListener = new myPhoneStateListener();
        // Call-state events pause playback during calls; onDestroy unregisters this listener with
        // LISTEN_NONE.
        tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);


    }

    private void setListener() {
        back.setOnClickListener(this);
        info.setOnClickListener(this);
        buyCourse.setOnClickListener(this);
        ivPlay.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.iv_play:
                mPlayBtn = true;

                // Playing means pause and remember the position; paused by the user means resume
                // at currentTime; anything else (first tap, after completion or after a call)
                // reloads through play().
                if (mPlayer.isPlaying()) {
                    ivPlay.setImageResource(R.mipmap.english_record_play);
                    currentTime = mPlayer.getCurrentPosition();// 获取当前进度
                    mPlayer.pause();
                    pause = true;
                } else if (pause == true) {
                    ivPlay.setImageResource(R.mipmap.english_record_pause);
                    mPlayer.start();
                    // Jumps back to the position saved at pause time after restarting.
                    mPlayer.seekTo(currentTime);
                    pause = false;
                } else {
                    play();
                }
                break;
        }
    }

    /**
     * Reloads the downloaded file from the start. It resets, prepares synchronously and starts the
     * player, then installs the completion listener and starts 50 ms progress polling.
     */
    private void play() {
        try {
            // Set before polling starts so progressUpdater refreshes the views instead of
            // cancelling the timer.
            mWorking = true;
            mPlayer.reset();
            mPlayer.setDataSource(FileMp3);
            mPlayer.prepare();
            mPlayer.start();
            ivPlay.setImageResource(R.mipmap.english_record_pause);
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    mp.seekTo(currentPosition);
                    seekbar.setMax(mPlayer.getDuration());
                }
            });
            // 监听播放是否完成
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    ivPlay.setImageResource(R.mipmap.english_record_play);
                    // Clearing pause makes the next tap replay from the start through play().
                    pause = false;
                    currentPosition = 0;
                    mPlayBtn = false;

                }
            });
            // Both branches schedule the same task with no delay and a 50 ms period. Each tick
            // only posts progressUpdater to mHandler, so the views are always changed on the main
            // thread.
            if (timer == null) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                                   @Override
                                   public void run() {
                                       if (!isSeekBarChanging) {
                                           mHandler.post(progressUpdater);
                                       }
                                   }

                               }
                        , 0, 50);
            } else {
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        if (!isSeekBarChanging) {
                            mHandler.post(progressUpdater);
                        }

                    }
                }, 0, 50);
            }
        } catch (Exception e) {
            // Any setup failure is reported with a toast; if it happens before start, the button
            // icon stays unchanged.
            e.printStackTrace();
            Toast.makeText(ShareStudyActivity.this, "文件已损坏~无法播放", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on the main thread for each timer tick. With the UTC zone, 75 000 ms formats as 01:15;
     * only minutes and seconds are shown, so 3 600 000 ms shows as 00:00.
     */
    Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mWorking) {
                seekbar.setProgress(mPlayer.getCurrentPosition());
                long time2 = mPlayer.getCurrentPosition();// 获取当前进度
                SimpleDateFormat sdf2 = new SimpleDateFormat("mm:ss");// 时间格式
                sdf2.setTimeZone(TimeZone.getTimeZone("UTC"));
                String showTime2 = sdf2.format(Long.valueOf(time2));
                long time1 = mPlayer.getDuration();// 获取总时间
                SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");// 时间格式
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String showTime = sdf.format(Long.valueOf(time1));
                tvTime.setText(showTime2 + "/" + showTime);

                // The end is detected by comparing the formatted strings, so it fires within the
                // last second. For example, at 74 500 of 74 900 ms both read 01:14, the label
                // resets, and the next tick cancels the timer.
                if (showTime2.equals(showTime)) {
                    mWorking = false;
                    tvTime.setText("00:00/00:00");
                    seekbar.setProgress(0);

                }
            } else {
                if (timer != null) {
                    seekbar.setProgress(0);
                    timer.cancel();
                    // Clearing the field lets the next play() create a new Timer.
                    timer = null;
                }
            }
        }
    };

    /**
     * 拖动SeekBar
     */
    private class MySeekBar implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // 开始拖动
            isSeekBarChanging = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // 停止拖动
            isSeekBarChanging = false;
            // Progress values are milliseconds, because progressUpdater feeds getCurrentPosition
            // into the bar.
            mPlayer.seekTo(seekBar.getProgress()); //跳转到指定位置播放
        }

    }

    /**
     * 电话监听
     */
    private class myPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // When the phone rings during playback, the player saves its position, stops and sets
            // the flag. When the call state returns to idle, it resets the player only if that
            // flag is set. purge only drops cancelled tasks from the timer queue and does not stop
            // polling.
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    // 如果当前 正在播放 进行 记录 并暂停
                    if (mPlayer.isPlaying()) {
                        currentPosition = mPlayer.getCurrentPosition();//记录当前位置
                        mPlayer.stop();
                        isCellPlay = true;
                        timer.purge();
                    }
                    break;

                case TelephonyManager.CALL_STATE_IDLE:
                    //正常状态
                    if (isCellPlay) {
                        isCellPlay = false;
                        // After reset the player is idle and pause is not set, so the next tap
                        // goes through play() and prepares the file again.
                        mPlayer.reset();
                    }
                    break;
            }
        }
    }

    /**
     * 请求读取sd卡权限
     */
    private void getRequiresPermission(DownLoadManager.DownloadInfo downloadInfo) {
        // Request code 1; the answer reaches onRequestPermissionsResult, which hands it to
        // EasyPermissions and then to onPermissionsGranted or onPermissionsDenied.
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(appContext, permission)) {

            loadDown(downloadInfo);
        } else {
            EasyPermissions.requestPermissions(this, "获取读取sd卡权限（没有此权限无法播放~~）", 1, permission);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into the granted or denied callbacks on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        loadDown(download);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        Toast.makeText(appContext, "权限获取失败~", Toast.LENGTH_SHORT).show();
        // Denial closes the screen because playback needs the file on local storage.
        finish();
        setActivityOutAnim();
    }

    /**
     * 下载音频文件
     */
    private void loadDown(DownLoadManager.DownloadInfo downloadInfo) {
        showProgressDialog("正在加载录音  ～(￣▽￣～)  ");
        // Both callbacks switch to the UI thread with runOnUiThread before touching the dialog or
        // views.
        DownLoadManager.uploadMp3(downloadInfo, new DownLoadManager.CallBack() {
            @Override
            public void onSuccess(DownLoadManager.DownloadInfo downloadInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        loadData(downloadInfo);
                    }
                });
            }

            @Override
            public void onFail(int errorCode, final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        showToast(msg);
                        // A failed download shows the message and closes the activity.
                        finish();
                    }
                });
            }
        });
    }

    /**
     * 初始化数据
     */
    private void loadData(DownLoadManager.DownloadInfo downloadInfo) {
        // Prepares the player only to read the duration for the "00:00/mm:ss" label. An
        // IOException from prepare is only logged, and getDuration is still called.
        FileMp3 = downloadInfo.getLocalPath();
        // Returns when onDestroy has already released the player, for example if the download
        // finished after the screen closed.
        if (mPlayer == null) {
            return;
        }
        try {
            mPlayer.reset();
            //让MediaPlayer对象去准备一下要播放的音频
            mPlayer.setDataSource(FileMp3);
            mPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long time1 = mPlayer.getDuration();// 获取总时间
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");// 时间格式
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String showTime = sdf.format(Long.valueOf(time1));
        tvTime.setText("00:00/" + showTime);

    }

    @Override
    protected void onDestroy() {
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        // The call listener was removed on the line above, so onCallStateChanged can no longer
        // reach the player released here.
        if (mPlayer != null) {
            mPlayer.reset();
            mPlayer.release();
//        将player对象的一些数据释放掉
            mPlayer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        this.mWorking = false;
        mPlayBtn = false;
        super.onDestroy();
    }


}
