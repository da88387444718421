/*
 * Downloads remote files over HTTP into the yuwentianxia folder of external storage and reports
 * each result on the main thread. load works out the local file with localName. If a non-empty
 * file is already there, it returns that file. Otherwise it runs fetch on a three-thread pool;
 * fetch streams the body into a temporary file and renames it onto the target. All callers share
 * one lazily built OkHttpClient and the pool, and post turns each outcome of a load into one
 * Listener call.
 */
package com.example.yuwentianxia.manager;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Mp3LoadManager、DownLoadManager、ImgLoadManager 共用的下载器：
 * 把远程文件下载到外部存储的 yuwentianxia/ 目录，已存在的文件直接复用，
 * 结果在主线程回调。
 */
final class FileDownloader {
    /**
     * 下载失败（网络异常、写文件失败）时的错误码
     */
    static final int ERROR_IO = -1;
    /**
     * 没有远程地址时的错误码
     */
    static final int ERROR_NO_PATH = -2;

    interface Listener {
        void onSuccess(String localPath, String fileName);

        void onFail(int code, String msg);
    }

    /**
     * At most three downloads run at once and further ones wait in the queue. The threads are
     * daemons, so they do not keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "FileDownloader");
            t.setDaemon(true);
            return t;
        }
    });
    private static OkHttpClient client;

    private FileDownloader() {
    }

    /**
     * Built on first use under the class lock, so concurrent first calls share one client. It uses
     * a 15 s connect timeout and a 60 s read timeout.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * 本地缓存目录
     */
    static File cacheDir() {
        return new File(Environment.getExternalStorageDirectory(), "yuwentianxia");
    }

    /**
     * 本地文件名：给定的 fileName；没有时用地址的 md5 加上原扩展名
     */
    static String localName(String remotePath, String fileName) {
        // A given name wins. It is trimmed and any directory part is dropped, so "a/b.mp3" becomes
        // "b.mp3" and the file lands directly in cacheDir.
        if (fileName != null && fileName.trim().length() > 0) {
            return new File(fileName.trim()).getName();
        }
        String path = remotePath;
        // The query is cut off only for finding the extension. The md5 below still hashes the full
        // address, so addresses that differ only in their query get different files.
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        String last = path.substring(path.lastIndexOf('/') + 1);
        String ext = "";
        int dot = last.lastIndexOf('.');
        // Only a suffix of at most six characters, dot included, counts as an extension. For
        // "x/a.mp3", last is "a.mp3" and dot is 1; 5 - 1 = 4, so ext is ".mp3". A last segment
        // without a dot gets no extension.
        if (dot >= 0 && last.length() - dot <= 6) {
            ext = last.substring(dot);
        }
        return md5(remotePath) + ext;
    }

    static File localFile(String remotePath, String fileName) {
        return new File(cacheDir(), localName(remotePath, fileName));
    }

    private static String md5(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(s.getBytes("UTF-8"));
            String hex = new BigInteger(1, digest).toString(16);
            // BigInteger drops leading zero digits, so the hex string is left-padded to the 32
            // characters of a 128-bit digest.
            while (hex.length() < 32) {
                hex = "0" + hex;
            }
            return hex;
        } catch (Exception e) {
            return String.valueOf(s.hashCode());
        }
    }

    /**
     * 下载 remotePath；本地已有同名文件时不再下载。回调都在主线程。
     */
    static void load(final String remotePath, final String fileName, final Listener listener) {
        // A null or blank address fails with ERROR_NO_PATH without touching disk or network.
        if (remotePath == null || remotePath.trim().length() == 0) {
            post(listener, null, null, ERROR_NO_PATH, "没有文件地址~~");
            return;
        }
        final File target = localFile(remotePath, fileName);
        // An empty file does not count as cached and is downloaded again. A cache hit is still
        // delivered through post, so the listener never runs inside this call.
        if (target.isFile() && target.length() > 0) {
            post(listener, target.getAbsolutePath(), target.getName(), 0, null);
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(remotePath, target);
                    post(listener, target.getAbsolutePath(), target.getName(), 0, null);
                } catch (HttpException e) {
                    post(listener, null, null, e.code, "下载失败~~");
                } catch (Exception e) {
                    post(listener, null, null, ERROR_IO, "下载失败，请检查网络~~");
                }
            }
        });
    }

    /**
     * 先写临时文件，完整下载后再改名，中断的下载不会被当作缓存
     */
    private static void fetch(String remotePath, File target) throws IOException {
        File dir = target.getParentFile();
        // The second exists check covers another thread creating the folder between the first
        // check and mkdirs.
        if (dir != null && !dir.exists() && !dir.mkdirs() && !dir.exists()) {
            throw new IOException("cannot create " + dir);
        }
        Request request = new Request.Builder().url(remotePath).build();
        // The nanoTime suffix gives each download its own temporary file, so two loads of the same
        // address never write into one file.
        File tmp = new File(target.getPath() + "." + System.nanoTime() + ".tmp");
        try (Response response = client().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new HttpException(response.code());
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("empty body");
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            // An existing target, for example one written by a parallel load of the same address,
            // is removed first because renameTo may fail when the destination exists.
            if (target.exists()) {
                target.delete();
            }
            if (!tmp.renameTo(target)) {
                throw new IOException("cannot rename " + tmp);
            }
        } finally {
            // Runs on every path. After a successful rename tmp no longer exists; otherwise this
            // removes a partial file or one that could not be renamed.
            if (tmp.exists()) {
                tmp.delete();
            }
        }
    }

    /**
     * Does nothing for a null listener. A non-null localPath selects onSuccess; otherwise onFail
     * receives code and msg. A Handler on the main looper makes either call run on the UI thread.
     */
    private static void post(final Listener listener, final String localPath, final String name,
                             final int code, final String msg) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (localPath != null) {
                    listener.onSuccess(localPath, name);
                } else {
                    listener.onFail(code, msg);
                }
            }
        });
    }

    /**
     * Carries the status of an unsuccessful response so that load can pass it on as the failure
     * code.
     */
    private static class HttpException extends IOException {
        final int code;

        HttpException(int code) {
            super("HTTP " + code);
            this.code = code;
        }
    }
}
