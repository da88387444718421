/*
 * Shows a full-screen dialog that records about two minutes at most of microphone audio to a file
 * on external storage, then lets the user play it back before confirming or cancelling. A single
 * image button drives the flow: the first tap starts MediaRecorder and a once-per-second Handler
 * counter, and the next tap stops recording if at least two seconds have passed. Later taps play,
 * pause or resume the file through one shared MediaPlayer. The fields isRecord, FileName and pause
 * together decide which branch a tap takes. Confirming hands the file path and duration in seconds
 * to the registered listener, cancelling deletes the file, and onDestroyView stops and releases
 * the recorder, player, timer and handlers.
 */
package com.example.yuwentianxia.ui.fragment.cydk;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class CYDKRecordDialogFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_cydk_kaishiluyin)
    TextView tvCydkKaishiluyin;
    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R.id.ll_cydk_record_time)
    LinearLayout llCydkRecordTime;
    @BindView(R.id.iv_cydk_record_play)
    ImageView ivCydkRecordPlay;
    @BindView(R.id.ll_btns)
    LinearLayout llBtns;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.tv_cydk_record_cancle)
    TextView tvCydkRecordCancle;
    @BindView(R.id.tv_cydk_record_true)
    TextView tvCydkRecordTrue;
    /**
     * Time in milliseconds when recording started. isFastClick measures the minimum recording
     * length from it, and while it is still 0 that check never blocks.
     */
    private long lastClickTime = 0;

    // file path:
    private String FileName = null;
    private MediaRecorder mRecorder = null;
    /**
     * True when the next tap may start recording or control playback. It is set false while
     * MediaRecorder runs, so that the next tap goes to the stop branch.
     */
    private boolean isRecord = true;//录音和关闭录音的标识
    /**
     * One player serves both for reading the duration in finishRecord and for playback. It is
     * reset before each new data source, and released and nulled in onDestroyView.
     */
    private MediaPlayer mPlayer = new MediaPlayer();
    /**
     * Set when a tap paused playback, so the next tap resumes from currentTime instead of
     * restarting. The completion listener clears it.
     */
    private boolean pause = false;
    private Handler mHandler = new Handler(); // handler for updating the playback time
    /**
     * Checked by updateTimeTask and cleared in onDestroyView, so an update still queued does not
     * read the player.
     */
    private boolean mWorking = true;// threads ongoing?
    /**
     * Playback position in milliseconds, saved on pause and sought to on resume.
     */
    private int currentTime;
    /**
     * Fires every 50 ms during playback to post updateTimeTask onto mHandler's thread. It is
     * replaced on each play() and cancelled on destroy.
     */
    private Timer timer;
    /**
     * Recording length in whole seconds as text, filled by finishRecord and passed to the listener
     * on confirm. It is null if confirm is tapped before any recording finished.
     */
    private String time;
    /**
     * Counts recording seconds by reposting message 1 to itself. It is non-null only while
     * recording runs.
     */
    private Handler mTimeHandler;
    /**
     * Seconds counted so far; the handler in initTime stops recording once this reaches 120.
     */
    private int recordSeconds = 0;

    private tabRecordClickListener listener;

    /**
     * Receives the confirm result: the fixed value "yes", the recorded file path and the duration
     * in seconds.
     */
    public interface tabRecordClickListener {
        void tabRecordClickComplete(String value, String absolutePath, String time);
    }

    public void setListener(tabRecordClickListener listener) {
        this.listener = listener;
    }

    /**
     * Removes the title, background and padding, and makes the window fill the screen in both
     * directions before inflating. Outside touches do not cancel the dialog, so the confirm and
     * cancel buttons are the ways to close it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0); // 消除边距
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        getDialog().getWindow().setAttributes(layoutParams);


        View view = inflater.inflate(R.layout.cydk_record_dialog_fragment, container, false);
        // Fills the @BindView fields from the inflated view, so they are usable from onViewCreated
        // onward.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls the private no-argument overload that wires clicks, not the public one that stores
        // the completion listener.
        setListener();
    }

    private void setListener() {
        tvCydkRecordTrue.setOnClickListener(this);
        tvCydkRecordCancle.setOnClickListener(this);
        ivCydkRecordPlay.setOnClickListener(this);
    }

    /**
     * Confirm reports to the listener even if nothing was recorded, in which case FileName and
     * time are null. Cancel deletes the file before dismissing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cydk_record_play:
                record();
                break;
            case R.id.tv_cydk_record_cancle:
                deleteFile();
                dismiss();
                break;
            case R.id.tv_cydk_record_true:
                if (listener != null) {
                    listener.tabRecordClickComplete("yes", FileName, time);
                }
                dismiss();
                break;
        }
    }

    /**
     * Routes a tap by state. While recording (isRecord false) it stops, subject to the two-second
     * minimum. Before any recording (FileName null) it starts one. Otherwise it toggles playback.
     */
    private void record() {
        if (!isRecord) {
            // Example: a tap 1500 ms after the start is rejected with a toast and recording
            // continues, while a tap at 2500 ms stops it and reveals the button row and divider.
            if (isFastClick(2000) != true) {
                finishRecord();
                ivCydkRecordPlay.setImageResource(R.mipmap.cydk_record_play);
                llBtns.setVisibility(View.VISIBLE);
                vDivider.setVisibility(View.VISIBLE);
            }
        } else {
            if (FileName == null) {
                tvCydkKaishiluyin.setVisibility(View.INVISIBLE);
                llCydkRecordTime.setVisibility(View.VISIBLE);
                // Start time for the minimum-length check in isFastClick.
                lastClickTime = System.currentTimeMillis();
                // The path is fixed, so every recording writes to the same cydk.mp3 in the
                // external storage root.
                FileName = Environment.getExternalStorageDirectory().getAbsolutePath();
                FileName += "/cydk.mp3";

                try {
                    mRecorder = new MediaRecorder();
                    //这一行和下一行定义音频源和格式
                    mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                    //这一行标识存放录音文件的位置
                    mRecorder.setOutputFile(FileName);
                    mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    // Flipped before prepare and start so that, once recording runs, the next tap
                    // stops it. The catch below restores the flag if starting fails.
                    isRecord = false;
                    try {
                        // An IOException from prepare is swallowed; start on an unprepared
                        // recorder then throws IllegalStateException, which the outer catch
                        // handles.
                        mRecorder.prepare();
                    } catch (IOException e) {
                    }

                    //这一行是开始录音
                    mRecorder.start();
                    ivCydkRecordPlay.setImageResource(R.mipmap.cydk_record_stop);
                    // Starts the once-per-second counter shown in tvRecordTime.
                    initTime();

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    if (mRecorder != null) {
                        mRecorder.release();
                        mRecorder = null;
                    }
                    isRecord = true;
                    FileName = null;
                    tvCydkKaishiluyin.setVisibility(View.VISIBLE);
                }
            } else {
                // A recording already exists, so the button now controls playback.
                initPlay();
            }
        }

    }

    /**
     * Returns true and shows a toast when fewer than DIFF milliseconds have passed since
     * lastClickTime.
     */
    public boolean isFastClick(long DIFF) {
        boolean flag = false;
        long current = System.currentTimeMillis();
        if (lastClickTime > 0 && (current - lastClickTime) < DIFF) {
            flag = true;
            Toast.makeText(getActivity(), "录制时间过短~", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    /**
     * Stops and releases the recorder and stops the second counter. It then loads the file into
     * mPlayer only to read its duration, shows that duration as "00.00/mm:ss" and stores it in
     * time as whole seconds. With no recorder running it does nothing, so onDestroyView can call
     * it in any state.
     */
    private void finishRecord() {
        try {
            if (mRecorder != null) {
                // stop throws a RuntimeException when no valid audio was captured. It is only
                // logged, so release still runs.
                try {
                    mRecorder.stop();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                mRecorder.release();
                mRecorder = null;
                isRecord = true;
                ivCydkRecordPlay.setImageResource(R.mipmap.cydk_record_play);

                if (mTimeHandler != null) {
                    // Drops the pending tick so the counter stops at its current value.
                    mTimeHandler.removeCallbacksAndMessages(null);
                    mTimeHandler = null;
                }

                try {
                    mPlayer.reset();
                    mPlayer.setDataSource(FileName);
                    mPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Example: a 75400 ms recording shows 01:15 and sets time to "75". The UTC zone
                // keeps the formatter from adding a local offset to the raw millisecond count.
                int duration = mPlayer.getDuration();
                SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String date = sdf.format(duration);
                tvRecordTime.setText("00.00/" + date);
                time = String.valueOf(duration / 1000);

            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the recorded file when a path is set, then sets FileName to an empty string rather
     * than null.
     */
    private void deleteFile() {
        try {
            if (FileName != null && !FileName.equals("")) {
                if (FileName != null && !FileName.equals("")) {
                    File file = new File(FileName);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                FileName = "";
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * A three-way toggle. While playing, it pauses and remembers the position. When paused, it
     * resumes from that position. Otherwise it starts from the beginning through play().
     */
    private void initPlay() {
        if (mPlayer.isPlaying()) {
            ivCydkRecordPlay.setImageResource(R.mipmap.cydk_record_play);
            currentTime = mPlayer.getCurrentPosition();
            mPlayer.pause();
            pause = true;
        } else if (pause) {
            ivCydkRecordPlay.setImageResource(R.mipmap.cydk_record_end);
            mPlayer.start();
            mPlayer.seekTo(currentTime);
            pause = false;
        } else {
            play();
        }
    }

    /**
     * Reloads the file into the shared player and starts it. It then starts a 50 ms timer whose
     * task posts updateTimeTask to mHandler, so the text view is updated on mHandler's thread and
     * not on the timer thread.
     */
    private void play() {
        try {
            mPlayer.reset();
            mPlayer.setDataSource(FileName);
            mPlayer.prepare();
            mPlayer.start();
            ivCydkRecordPlay.setImageResource(R.mipmap.cydk_record_end);
            // On completion, the icon returns to play and pause is cleared, so the next tap
            // restarts from the beginning through play().
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    ivCydkRecordPlay.setImageResource(R.mipmap.cydk_record_play);
                    pause = false;
                }
            });
            if (FileName != null && !FileName.equals("")) {
                // Cancels any earlier timer so repeated plays do not stack update tasks.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (mPlayer != null) {
                            mHandler.post(updateTimeTask);
                        }
                    }
                }, 0, 50);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows elapsed and total time as mm:ss/mm:ss; for example, 12500 ms into a 75400 ms file
     * gives 00:12/01:15.
     */
    Runnable updateTimeTask = new Runnable() {
        public void run() {
            if (mWorking) {

                long current = mPlayer.getCurrentPosition(); //长整型

                SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String date = sdf.format(current);

                long mm1 = mPlayer.getDuration();
                SimpleDateFormat sdf1 = new SimpleDateFormat("mm:ss");
                sdf1.setTimeZone(TimeZone.getTimeZone("UTC"));
                String date1 = sdf1.format(mm1);
                tvRecordTime.setText(date + "/" + date1);
            }
        }
    };

    /**
     * Each message 1 shows the current count and schedules the next one a second later. The ticks
     * show 0 through 119, and the 121st message, about 121 s after the start, stops recording and
     * reveals the buttons, as a manual stop does.
     */
    private void initTime() {
        mTimeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    if (recordSeconds < 120) {
                        tvRecordTime.setText(recordSeconds + "秒");
                        recordSeconds++;
                        mTimeHandler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        finishRecord();
                        llBtns.setVisibility(View.VISIBLE);
                        vDivider.setVisibility(View.VISIBLE);
                        Toast.makeText(getActivity(), "录音结束，最长两分钟", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        };
        mTimeHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Stops any recording, releases the player and cancels the playback timer. It then clears both
     * handlers' queues so no posted update or tick runs against released objects.
     */
    @Override
    public void onDestroyView() {
        finishRecord();
        mPlayer.release();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mPlayer = null;
        mWorking = false;
        if (null != mHandler) {// 清理事务队列
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (null != mTimeHandler) {// 清理事务队列
            mTimeHandler.removeCallbacksAndMessages(null);
            mTimeHandler = null;
        }
        super.onDestroyView();
    }
}
