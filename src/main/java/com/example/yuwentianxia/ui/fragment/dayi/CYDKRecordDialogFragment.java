/*
 * Records one voice clip from the microphone into a fixed file, then lets the user play it, pause
 * it and resume it before confirming or discarding it. A single button drives everything through
 * record(). The first tap starts a MediaRecorder and a one-second tick handler. The next tap, no
 * sooner than two seconds later, stops it, and later taps toggle playback of the saved file with a
 * shared MediaPlayer. The isRecord and FileName fields together select the phase, and finishRecord
 * measures the clip so the confirm button can hand back its path and length through
 * tabRecordClickListener.
 */
package com.example.yuwentianxia.ui.fragment.dayi;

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

/**
 * 描述：录音
 */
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
     * Start time of the recording in ms since the epoch; while it is still 0, isFastClick lets
     * every tap through.
     */
    private long lastClickTime = 0;
    /**
     * Null until a recording starts, then the clip's path. It goes back to null if prepare fails
     * and becomes an empty string once deleteFile removes the file. Any non-null value makes
     * record() switch from recording to playback.
     */
    private String FileName = null;
    private MediaRecorder mRecorder = null;
    /**
     * True whenever no recording is running, both before the first one and after it stops; false
     * from just before prepare until finishRecord.
     */
    private boolean isRecord = true;
    /**
     * One player serves two jobs: finishRecord uses it to read the clip's duration, and it also
     * plays the clip back. onDestroyView releases it and sets it to null.
     */
    private MediaPlayer mPlayer = new MediaPlayer();
    /**
     * Set when playback is paused mid-clip, so the next tap resumes at currentTime instead of
     * restarting. It is cleared on resume and on completion.
     */
    private boolean pause = false;
    private int currentTime;
    /**
     * Clip length in whole seconds as text, filled in by finishRecord and passed to the listener
     * on confirm.
     */
    private String time;
    private Timer timer;
    private tabRecordClickListener listener;
    private Handler mHandler = new Handler();
    //🔒mWorking：播放进度条 true进行更新进度，false反之
    private boolean mWorking = true;
    /**
     * Seconds counted by the recording tick; reaching 120 ends the recording.
     */
    private int secondsElapsed = 0;
    private Handler mTimeHandler;
    /**
     * Posted every 50 ms by play()'s timer to show position/duration as mm:ss. The UTC zone makes
     * the millisecond count read as a plain duration, e.g. 65000 ms becomes 01:05, with no local
     * offset added. The mWorking check stops updates once the view is destroyed.
     */
    Runnable updateTimeTask = new Runnable() {
        public void run() {
            if (mWorking) {
                long millis = mPlayer.getCurrentPosition();
                SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                String currentTime = formatter.format(millis);

                long duration = mPlayer.getDuration();
                String bofangTime = formatter.format(duration);
                tvRecordTime.setText(currentTime + "/" + bofangTime);
            }
        }
    };

    public void setListener(tabRecordClickListener listener) {
        this.listener = listener;
    }

    /**
     * Makes the dialog a title-less, transparent window that fills the screen and does not close
     * on an outside tap. The views are bound here so onViewCreated can attach listeners to them.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);
        View view = inflater.inflate(R.layout.cydk_record_dialog_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
    }

    private void setListener() {
        tvCydkRecordTrue.setOnClickListener(this);
        tvCydkRecordCancle.setOnClickListener(this);
        ivCydkRecordPlay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Discards the clip and closes; the listener is not told.
            case R.id.tv_cydk_record_cancle:
                deleteFile();
                dismiss();
                break;
            case R.id.tv_cydk_record_true:
                if (listener != null) {
                    // llBtns is revealed only after a recording stops, so this carries the
                    // finished file path and its length in whole seconds.
                    listener.tabRecordClickComplete("yes", FileName, time);
                }
                dismiss();
                break;
            case R.id.iv_cydk_record_play:
                record();
                break;
            default:
                break;
        }
    }

    /**
     * One button covers three phases, chosen by state. While recording (isRecord false), a tap
     * stops it and reveals the confirm/cancel row. With no file yet, a tap starts recording. With
     * a file, a tap toggles playback.
     */
    private void record() {
        if (!isRecord) {
            // Rejects a stop tap that comes within 2000 ms of the start. For example, a recording
            // started at T and tapped at T+1500 keeps going.
            if (isFastClick(2000)) return;
            finishRecord();
            ivCydkRecordPlay.setImageResource(R.mipmap.cydk_record_play);
            llBtns.setVisibility(View.VISIBLE);
            vDivider.setVisibility(View.VISIBLE);
            return;
        }
        if (FileName == null) {
            tvCydkKaishiluyin.setVisibility(View.INVISIBLE);
            llCydkRecordTime.setVisibility(View.VISIBLE);
            // Marks the start for the two-second minimum that isFastClick checks.
            lastClickTime = System.currentTimeMillis();
            FileName = Environment.getExternalStorageDirectory().getAbsolutePath();
            FileName += "/cydk.mp3";
            try {
                mRecorder = new MediaRecorder();
                mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                mRecorder.setOutputFile(FileName);
                mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                // Cleared before prepare, so the state already reads as recording. The catch below
                // restores isRecord and FileName so the next tap tries again from scratch.
                isRecord = false;
                try {
                    mRecorder.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                    mRecorder.release();
                    mRecorder = null;
                    isRecord = true;
                    FileName = null;
                    return;
                }
                mRecorder.start();
                ivCydkRecordPlay.setImageResource(R.mipmap.cydk_record_stop);
                initTime();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            initPlay();
        }
    }

    /**
     * Returns true and shows a toast when fewer than mis ms have passed since lastClickTime. While
     * lastClickTime is 0 it returns false, and it never updates lastClickTime.
     */
    public boolean isFastClick(long mis) {
        long time = System.currentTimeMillis();
        if (lastClickTime > 0 && (time - lastClickTime) < mis) {
            Toast.makeText(getActivity(), "录制时间过短~", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Stops and releases the recorder, then loads the file into mPlayer only to read its length.
     * It does nothing when no recorder exists, which lets onDestroyView call it unconditionally.
     */
    private void finishRecord() {
        try {
            if (mRecorder != null) {
                try {
                    // stop() throws a RuntimeException when no valid audio was captured. It is
                    // caught so the recorder is still released.
                    mRecorder.stop();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                mRecorder.release();
                mRecorder = null;
                isRecord = true;
                ivCydkRecordPlay.setImageResource(R.mipmap.cydk_record_play);
                //绑定播放音频，获取时长
                if (mTimeHandler != null) {
                    // Ends the seconds counter, including when this call comes from the counter
                    // itself at the 120-second limit.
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
                // Reads the length from the freshly prepared player. For example, 5730 ms shows as
                // 00:05 after the slash and becomes "5" in time, because integer division drops
                // the fraction.
                int duration = mPlayer.getDuration();
                SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                String bofangTime = formatter.format(duration);
                tvRecordTime.setText("00.00" + "/" + bofangTime);
                time = duration / 1000 + "";
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the recorded file if a path is set, then empties FileName so a later call does
     * nothing.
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
     * A playing clip pauses and its position is saved. A paused clip restarts and seeks back to
     * that position. Otherwise the clip plays from the start.
     */
    private void initPlay() {
        if (mPlayer.isPlaying()) {
            ivCydkRecordPlay.setImageResource(R.mipmap.cydk_record_play);
            currentTime = mPlayer.getCurrentPosition();
            mPlayer.pause();
            pause = true;
        } else {
            if (pause) {
                ivCydkRecordPlay.setImageResource(R.mipmap.cydk_record_end);
                mPlayer.start();
                mPlayer.seekTo(currentTime);
                pause = false;

            } else {
                play();
            }

        }
    }

    /**
     * Restarts the player on the file from the beginning and starts a 50 ms progress timer,
     * cancelling any earlier timer so only one keeps posting. Timer tasks run on the timer's own
     * thread, so they post updateTimeTask to mHandler, and the text view is changed on the
     * handler's thread.
     */
    private void play() {
        try {
            mPlayer.reset();
            mPlayer.setDataSource(FileName);
            mPlayer.prepare();
            mPlayer.start();
            ivCydkRecordPlay.setImageResource(R.mipmap.cydk_record_end);
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                // On completion the icon resets and pause is cleared, so the next tap goes through
                // play() and starts over.
                @Override
                public void onCompletion(MediaPlayer mp) {
                    ivCydkRecordPlay.setImageResource(R.mipmap.cydk_record_play);
                    CYDKRecordDialogFragment.this.pause = false;
                }
            });

            if (FileName != null || !FileName.equals("")) {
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
     * Ticks once a second through mTimeHandler; each message shows the count and schedules the
     * next. The message at 1 s shows 0秒 and the one at 120 s shows 119秒. The one at 121 s finds
     * the count at 120, stops the recording and reveals the confirm and cancel buttons.
     */
    private void initTime() {
        //录音计时，每秒一次，最长120秒
        mTimeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    if (secondsElapsed < 120) {
                        tvRecordTime.setText(secondsElapsed + "秒");
                        secondsElapsed++;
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
     * finishRecord runs first because it still needs mPlayer to measure the clip; only then is the
     * player released and nulled. mWorking is cleared so any updateTimeTask already queued does
     * nothing, and both handlers drop their pending messages.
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
        //🔒销毁
        mWorking = false;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacksAndMessages(null);
            mTimeHandler = null;
        }
        super.onDestroyView();
    }

    /**
     * Receives the confirm result: a type string (only "yes" is sent here), the clip path and its
     * length in seconds.
     */
    public interface tabRecordClickListener {
        void tabRecordClickComplete(String type, String fileName, String time);
    }
}
