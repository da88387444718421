/*
 * Audio playback screen for a single recording. The intent supplies either a remote path under
 * "file", which needs storage permission and is downloaded through DownLoadManager before the
 * local copy is prepared, or a local path under "loadfile", which is prepared immediately. The
 * play button cycles between starting, pausing and resuming one MediaPlayer. During playback a
 * Timer posts progressRunnable every 50 ms to the main-thread handler, which moves the seek bar
 * and shows "mm:ss/mm:ss"; the runnable itself cancels the timer once playback is flagged
 * finished. Dragging the seek bar suspends those updates and seeks on release, and onDestroy
 * releases the player and the timer.
 */
package com.example.yuwentianxia.ui.activity.cydk;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.manager.DownLoadManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements PermissionCallbacks so that EasyPermissions can report the storage-permission outcome
 * back to this activity.
 */
public class CYDKListenerActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Remote path taken from the "file" extra; null switches initView to the local "loadfile"
     * mode.
     */
    private String FileName;
    /**
     * Local file path actually played; it is set in initView or loadData, and play() shows an
     * error toast while it is still null.
     */
    private String FileMp3;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    /**
     * Replaced in initView when a remote path exists; onPermissionsGranted reads this field
     * because the permission callback carries no download info.
     */
    private DownLoadManager.DownloadInfo download = new DownLoadManager.DownloadInfo();
    //是否拖动进
    private boolean isSeekBarChanging;
    //当前进度
    private int currentPosition;
    //记录暂停位置
    private int currentTime;
    //任务
    private Timer timer;
    //主线程handler
    private Handler mHandler = new Handler();
    // 播放器是否正在工作
    private boolean mWorking = true;
    //播放器
    private MediaPlayer mPlayer = new MediaPlayer();
    //是否暂停播放中
    private boolean pause = false;
    //是否被点击播放按钮
    private boolean mPlayBtn = false;
    /**
     * ButterKnife.bind must come before initView, because initView writes to tvTime and seekbar.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cydklistener);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    /**
     * Only a back-key press is handled (finish plus exit animation); super.onKeyDown is never
     * called, and every key returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下的如果是BACK
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            setActivityOutAnim();
        }
        return false;
    }
    /**
     * Chooses between the remote and local modes, and in both cases registers the seek-bar
     * listener.
     */
    private void initView() {
        Intent i = getIntent();
        FileName = i.getStringExtra("file");
        if (FileName != null){
            DownLoadManager.DownloadInfo download = new DownLoadManager.DownloadInfo();
            download.setRemotePath(FileName);
            this.download = download;
            getRequiresPermission(download);
        }else {
            // Local mode: the player is reset and prepared synchronously here, so that the
            // duration can be shown before playback starts.
            FileMp3 = i.getStringExtra("loadfile");
            try {
                mPlayer.reset();
                mPlayer.setDataSource(FileMp3);
                mPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // getDuration is in milliseconds, and formatting it as "mm:ss" in UTC keeps the local
            // time-zone offset out, e.g. 95000 ms gives "01:35". Since mm is minute-of-hour,
            // 3,700,000 ms shows as "01:40".
            long a = mPlayer.getDuration();
            SimpleDateFormat format = new SimpleDateFormat("mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            String time = format.format(a);
            tvTime.setText("00:00/"+time);
        }

        seekbar.setOnSeekBarChangeListener(new MySeekBar());//拖动进度条的监听器
    }

    private void setListener() {
        back.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            // Three cases: while playing, pause and remember the position; when paused, resume at
            // that position; otherwise call play(), which starts from a fresh prepare.
            case R.id.iv_play:
                mPlayBtn = true;
                if(mPlayer.isPlaying()){
                    ivPlay.setImageResource(R.mipmap.english_record_play);
                    // The position is read before pause() so that a later resume can seek back to
                    // it.
                    currentTime = mPlayer.getCurrentPosition();
                    mPlayer.pause();
                    pause = true;
                }else{
                    if (pause){
                        ivPlay.setImageResource(R.mipmap.english_record_pause);
                        mPlayer.start();
                        // Seeks after start() to the saved pause position, e.g. resuming at 12,345
                        // ms.
                        mPlayer.seekTo(currentTime);
                        pause = false;
                    }else {
                        play();
                    }
                }

                break;
        }
    }
        /**
         * Resets and synchronously prepares FileMp3, starts it, attaches the prepared and
         * completion listeners, then schedules progress updates; any exception here ends in an
         * error toast.
         */
        private void play(){
            if (FileMp3 != null){
                try {
                    // Re-arms progressRunnable, which a finished previous run may have switched
                    // off.
                    mWorking = true;
                    mPlayer.reset();
                    mPlayer.setDataSource(FileMp3);
                    mPlayer.prepare();//进行缓冲
                    mPlayer.start();//开始播放
                    ivPlay.setImageResource(R.mipmap.english_record_pause);
                    // When this fires, it restarts at currentPosition and sets the seek bar's
                    // maximum to the duration, so that progress values are in milliseconds.
                    mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){//监听事件
                        public void onPrepared(MediaPlayer mp){
                            mp.start();//开始播放
                            mp.seekTo(currentPosition);
                            seekbar.setMax(mPlayer.getDuration());
                        }
                    });
                    // On completion the UI returns to the idle state: play icon, no pause,
                    // position 0, and "00:00/" followed by the total duration.
                    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {//播放完成后监听
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            ivPlay.setImageResource(R.mipmap.english_record_play);
                            pause = false;
                            currentPosition = 0;
                            mPlayBtn = false;
                            long a = mPlayer.getDuration();
                            SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                            format.setTimeZone(TimeZone.getTimeZone("UTC"));
                            String time = format.format(a);
                            tvTime.setText("00:00/"+time);
                        }
                    });
                    // Each TimerTask runs on the timer thread and only posts progressRunnable, so
                    // that views are updated on the main thread; nothing is posted while the user
                    // is dragging.
                    if(timer == null){
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if(!isSeekBarChanging){
                                    mHandler.post(progressRunnable);
                                }
                            }
                        }, 0, 50);
                    }else{
                        // With a timer still alive, another 50 ms task is added to that same
                        // timer, alongside any task already scheduled on it.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if(!isSeekBarChanging){
                                    mHandler.post(progressRunnable);
                                }
                            }
                        }, 0, 50);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CYDKListenerActivity.this, "文件已损坏~无法播放", Toast.LENGTH_SHORT).show();
                }
            }else{
                // Reached when no local path was ever set, for example after a failed prepare
                // step.
                Toast.makeText(CYDKListenerActivity.this, "文件已损坏~无法播放", Toast.LENGTH_SHORT).show();
            }
        }
        /**
         * Runs on the main thread. While mWorking is true, it mirrors the player's position into
         * the seek bar and the time text. When mWorking is false, it cancels and clears the timer,
         * so a later play() creates a new one.
         */
        Runnable progressRunnable = new Runnable() {
            @Override
            public void run() {
                if(mWorking){
                    seekbar.setProgress(mPlayer.getCurrentPosition());
                    long a = mPlayer.getCurrentPosition();
                    SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String time1 = format.format(a);
                    long b = mPlayer.getDuration();
                    SimpleDateFormat format1 = new SimpleDateFormat("mm:ss");
                    format1.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String time2 = format1.format(b);
                    tvTime.setText(time1+"/"+time2);
                    // Playback counts as finished once both times match to the second. With a
                    // 95,400 ms duration, both read "01:35" from position 95,000 on, so the
                    // display resets up to a second early.
                    if (time1.equals(time2)){
                        mWorking = false;
                        tvTime.setText("00:00/00:00");
                        seekbar.setProgress(0);
                    }
                }else{
                    //恢复原始状态
                    if (timer != null){
                        // The null check makes extra posts that are already queued harmless once
                        // the timer has been cancelled.
                        seekbar.setProgress(0);
                        timer.cancel();
                        timer = null;
                    }
                }
            }
        };
    /**
     * Progress changes are ignored while dragging; only the final position is applied.
     */
    private class MySeekBar implements SeekBar.OnSeekBarChangeListener {//进度条监听
        //开始拖动
        public void onStartTrackingTouch(SeekBar seekBar){
            isSeekBarChanging = true;
        }
        //停止拖动
        public void onStopTrackingTouch(SeekBar seekBar){
            // Progress is in milliseconds, because the runnable sets it from getCurrentPosition,
            // so it can be passed straight to seekTo.
            isSeekBarChanging = false;
            mPlayer.seekTo(seekBar.getProgress());
        }
        public void onProgressChanged(SeekBar seekBar,int progress,boolean fromUser){
        }
    }

    /**
     * Remote mode needs WRITE_EXTERNAL_STORAGE before downloading. Without it, request code 1 is
     * used, and the outcome arrives through onRequestPermissionsResult.
     */
    private void getRequiresPermission(DownLoadManager.DownloadInfo download) {
        String permission[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, permission)) {
            //已经打开权限
            loadDown(download);
        } else {
            //没有打开相关权限、申请权限
            EasyPermissions.requestPermissions(this, "获取读取sd卡权限（没有此权限无法播放~~）",
                    1, permission);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //权限获取成功后的回调
        loadDown(download);
    }

    /**
     * Without the permission the recording cannot be fetched, so the screen closes.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //权限获取失败后的回调
        Toast.makeText(this,"权限获取失败~",Toast.LENGTH_SHORT).show();
        finish();
        setActivityOutAnim();
    }

    /**
     * Shows a progress dialog for the whole download. Both callbacks switch to the UI thread with
     * runOnUiThread before touching the dialog or views, and a failure closes the screen without
     * the exit animation.
     */
    private void loadDown(DownLoadManager.DownloadInfo download) {
        showProgressDialog("正在加载录音  ～(￣▽￣～)  ");
        DownLoadManager.uploadMp3(download, new DownLoadManager.CallBack() {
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
            public void onFail(int errorCode, String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        showToast(errorMsg);
                        finish();
                    }
                });
            }
        });
    }

    private void loadData(DownLoadManager.DownloadInfo downloadInfo) {
        // onDestroy sets mPlayer to null, so a download finishing after the screen is gone stops
        // here.
        if (mPlayer == null) {
            return;
        }
        // The downloaded local copy becomes FileMp3, after which play() works just as in local
        // mode.
        FileMp3 = downloadInfo.getLocalPath();
        try {
            mPlayer.reset();
            mPlayer.setDataSource(FileMp3);
            mPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long a = mPlayer.getDuration();
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String time = format.format(a);
        tvTime.setText("00:00/"+time);
    }

    /**
     * Left empty, so no dependencies from AppComponent are injected into this activity.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected void onDestroy() {
        // The player is released and then set to null, which lets loadData detect the destroyed
        // state.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // Cancelling the timer stops new posts of progressRunnable.
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        // Any progressRunnable still queued then takes the branch that never touches the now-null
        // player.
        mWorking = false;
        mPlayBtn = false;
        super.onDestroy();
    }

}
