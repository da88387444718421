/*
 * Writes uncaught exceptions to text logs before passing them on. init installs the singleton as
 * the process-wide default handler and remembers the previous one. On a crash, uncaughtException
 * builds a report (time, app version, device model, SDK level, stored userId, thread name and
 * stack trace), logs it, writes it to files/crash/crash-<millis>.log, then hands the exception to
 * the remembered handler. Until init has run, saveCrashInfo returns null and nothing is written.
 */
package com.example.yuwentianxia.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局未捕获异常处理：把崩溃信息（时间、版本、设备、用户、堆栈）写入
 * 应用文件目录下的 crash/ 日志，再交给原来的处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;
    private SharedPreferences mSharedPreferences;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * 安装为默认的未捕获异常处理器。重复调用不会把自己当作原处理器。
     */
    public void init(Context context, SharedPreferences sharedPreferences) {
        // Keeps the application context when one is available, so the handler does not hold on to
        // the context that was passed in.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mSharedPreferences = sharedPreferences;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // If this instance is already installed, the earlier handler is kept; storing itself would
        // make the delegation call itself forever.
        if (current != this) {
            mDefaultHandler = current;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Any failure while saving is logged and swallowed, so the previous handler still runs.
        try {
            saveCrashInfo(thread, ex);
        } catch (Throwable e) {
            Log.e(TAG, "save crash info failed", e);
        }
        // Without a previous handler, nothing more is done with the exception here.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 写入崩溃日志，返回日志文件；没有上下文时返回 null
     */
    File saveCrashInfo(Thread thread, Throwable ex) throws Exception {
        if (mContext == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        sb.append("time=").append(time).append('\n');
        try {
            // If the version lookup fails, only the versionName line is left out.
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            sb.append("versionName=").append(pi.versionName).append('\n');
        } catch (Exception ignored) {
        }
        sb.append("model=").append(Build.MODEL).append('\n');
        sb.append("sdk=").append(Build.VERSION.SDK_INT).append('\n');
        if (mSharedPreferences != null) {
            // A missing userId is written as an empty value.
            sb.append("userId=").append(mSharedPreferences.getString("userId", "")).append('\n');
        }
        sb.append("thread=").append(thread == null ? "" : thread.getName()).append('\n');
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        printWriter.close();
        sb.append(writer.toString());
        Log.e(TAG, sb.toString());

        File dir = new File(mContext.getFilesDir(), "crash");
        // If the directory cannot be created, the report exists only in logcat and null is
        // returned.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The file name uses the current milliseconds, giving one file per crash.
        File file = new File(dir, "crash-" + System.currentTimeMillis() + ".log");
        FileOutputStream fos = new FileOutputStream(file);
        try {
            // Encoded explicitly as UTF-8. The finally block closes the stream even when the write
            // throws, and the exception then reaches the catch in uncaughtException.
            fos.write(sb.toString().getBytes("UTF-8"));
        } finally {
            fos.close();
        }
        return file;
    }
}
