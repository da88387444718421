/*
 * Keeps one MediaRecorder that records microphone audio as AAC with ADTS framing into one fixed
 * file at the root of external storage. startRecording replaces any running recorder and notes the
 * start time. stopRecording finishes and releases the recorder, calling stop only after more than
 * a second. cancelRecording releases the recorder and deletes the file.
 */
package com.example.yuwentianxia.utils;

import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class RecorderUtil
{
    private static final String TAG = "RecorderUtil";

    private static RecorderUtil instance;

    private MediaRecorder mMediaRecorder;

    private String mFileName = null;

    private boolean isRecording;
    private long startTime;

    private RecorderUtil() {
    }

    /**
     * This is a synchronized static method with an inner lock as well; either one alone yields a
     * single instance.
     */
    public synchronized static RecorderUtil getInstance()
    {
        if (instance == null)
        {
            synchronized (RecorderUtil.class)
            {
                if (instance == null)
                {
                    instance = new RecorderUtil();
                }
            }
        }
        return instance;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public String getFileName() {
        return mFileName;
    }

    /**
     * The path is the same on every call, so each recording overwrites the last one.
     */
    public void startRecording() {
        mFileName = Environment.getExternalStorageDirectory().getAbsolutePath();
        mFileName += "/ywtx.mp3";

        // A running recorder is released without calling stop before the new one is created.
        if(isRecording){
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        mMediaRecorder.setOutputFile(mFileName);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        startTime = System.currentTimeMillis();
        try {
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            isRecording = true;
        } catch (Exception e) {
            Log.e(TAG, "prepare() failed");
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    public void stopRecording() {
        // Returns early if no recording was ever started, or if cancelRecording cleared the name.
        if (mFileName == null) return;
        long stopTime = System.currentTimeMillis();
        long between = stopTime - startTime;
        try {
        if (mMediaRecorder != null) {
            // stop is called only after more than 1000 ms; for example, stopping at 800 ms skips
            // it and just releases. A failed stop is logged, and release still runs.
            if (between > 1000) {
                try {
                    mMediaRecorder.stop();
                } catch (Exception e) {
                    Log.e(TAG, "stop() failed");
                }
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
            isRecording = false;
        }
        } catch (Exception e) {
            Log.e(TAG, "release() failed");
        }
    }

    /**
     * Clearing mFileName makes any later stopRecording return at once.
     */
    public synchronized void cancelRecording() {
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.release();
                mMediaRecorder = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mFileName != null) {
            File mRecorderFile = new File(mFileName);
            if (mRecorderFile.exists()) {//取消录音时删除文件
                mRecorderFile.delete();
            }
            mFileName = null;
        }
        isRecording = false;
    }

}
