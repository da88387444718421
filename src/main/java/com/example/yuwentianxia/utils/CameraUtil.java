/*
 * Takes photos with the system camera and shrinks images with Luban. The field filepath holds the
 * target path. camera() replaces it with a fresh timestamped file and hands that file to the
 * camera app as the output URI. onActivityResult later reads the same path, so the instance that
 * launched the camera must also receive its result. The captured file goes through
 * compressWithLbs, and the first result reaches OnImageResultListener.complete. compressWithLbs
 * can also be called on its own for a list of files: it stores results by index and calls finish
 * once, after every file has settled.
 */
package com.example.yuwentianxia.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 拍照与图片压缩（Luban）工具。
 * 拍照：getRequestPermissions(1) 检查权限 → 监听的 hasPermissions → camera(authority) →
 * activity 的 onActivityResult 转给本类 → 压缩后回调 complete(File)。
 */
public class CameraUtil {
    /**
     * 拍照的请求码
     */
    public static final int REQUEST_CAMERA = 0x3A01;

    /**
     * Used for the permission checks, directory lookups, launching the camera and as Luban's
     * context.
     */
    private final Activity activity;
    /**
     * 下一张照片的保存路径
     */
    private String filepath;
    /**
     * May be null; each callback is skipped when it is.
     */
    private OnImageResultListener onImageResultListener;

    public interface OnImageResultListener {
        /**
         * 拍照完成，file 为压缩后的图片（压缩失败时为原图）
         */
        void complete(File file);

        void error(String msg);

        /**
         * action：1 拍照，2 图库；has：权限是否都已授予
         */
        void hasPermissions(int action, boolean has);
    }

    public interface OnLubanFinishListener {
        /**
         * 全部压缩完成，顺序与传入的一致
         */
        void finish(List<File> files);
    }

    public CameraUtil(Activity activity) {
        this.activity = activity;
        // Fills filepath at once so getFilepath never returns null before the first photo. The
        // directory is created here, but the image file itself is not.
        this.filepath = newPhotoFile().getAbsolutePath();
    }

    public void setOnImageResultListener(OnImageResultListener onImageResultListener) {
        this.onImageResultListener = onImageResultListener;
    }

    /**
     * 照片保存路径
     */
    public String getFilepath() {
        return filepath;
    }

    private File photoDir() {
        // Prefers the app-specific external Pictures directory. When that returns null, as when
        // external storage is unavailable, it falls back to files/pictures in internal storage.
        // The directory is created if it is missing.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), "pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private File newPhotoFile() {
        return new File(photoDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * 检查权限：1 拍照（相机 + 存储），其它为图库（存储）。都已授予时回调 hasPermissions(action, true)；
     * 否则向系统申请（请求码为 action），授予后再次点击即可。
     */
    public void getRequestPermissions(int action) {
        String[] perms;
        if (1 == action) {
            perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        // Only permissions that are still missing are requested, so a partly granted set asks only
        // for the rest.
        List<String> missing = new ArrayList<>();
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (onImageResultListener != null) {
                onImageResultListener.hasPermissions(action, true);
            }
        } else {
            // The action is used as the request code, so the activity's permission result can tell
            // camera (1) from gallery. On this path hasPermissions is not called; the caller has
            // to act again after the grant.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), action);
        }
    }

    /**
     * 打开相机拍照，照片写到新的 filepath
     *
     * @param authority FileProvider 的 authority
     */
    public void camera(String authority) {
        File file = newPhotoFile();
        // Updated before launch, so onActivityResult checks this new file and not an older photo.
        filepath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, authority, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // When no app can handle the capture intent, an error is reported and nothing is launched.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            if (onImageResultListener != null) {
                onImageResultListener.error("没有可用的相机");
            }
            return;
        }
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 由 activity 的 onActivityResult 转入；只处理拍照的结果
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and a cancelled capture are ignored without any callback.
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK) {
            return;
        }
        final File file = new File(filepath);
        // A camera app can return OK without writing anything, so a missing or zero-length file
        // counts as failure.
        if (!file.exists() || file.length() == 0) {
            if (onImageResultListener != null) {
                onImageResultListener.error("拍照失败");
            }
            return;
        }
        // A single-element list, so finish receives exactly one file at index 0.
        compressWithLbs(Arrays.asList(file), new OnLubanFinishListener() {
            @Override
            public void finish(List<File> files) {
                if (onImageResultListener != null) {
                    onImageResultListener.complete(files.get(0));
                }
            }
        });
    }

    /**
     * 逐张压缩，全部完成后回调；某张压缩失败时保留原图
     */
    public void compressWithLbs(final List<File> files, final OnLubanFinishListener listener) {
        // A null or empty list returns without ever calling the listener.
        if (files == null || files.isEmpty()) {
            return;
        }
        // Results are stored by input index, so the output order matches the input order whatever
        // order the compressions finish in. done is a one-element array so the anonymous listener
        // can change the count.
        final File[] results = new File[files.size()];
        final int[] done = {0};
        for (int i = 0; i < files.size(); i++) {
            final int index = i;
            final File source = files.get(i);
            Luban.with(activity)
                    .load(source)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // A null result falls back to the uncompressed source.
                            finishOne(file != null ? file : source);
                        }

                        @Override
                        public void onError(Throwable e) {
                            finishOne(source);
                        }

                        // Only the first result for each index counts; later callbacks for the
                        // same index are ignored. finish runs once, when done reaches the list
                        // size, outside the lock and on whichever thread delivered the last
                        // callback. Example with 3 files finishing in the order 2, 0, 1: done goes
                        // 1, 2, 3, and finish fires on the third with [r0, r1, r2].
                        private void finishOne(File file) {
                            synchronized (results) {
                                if (results[index] != null) {
                                    return;
                                }
                                results[index] = file;
                                done[0]++;
                                if (done[0] < results.length) {
                                    return;
                                }
                            }
                            if (listener != null) {
                                // Copied into an ArrayList so the listener gets a modifiable list
                                // that does not share the array.
                                listener.finish(new ArrayList<>(Arrays.asList(results)));
                            }
                        }
                    }).launch();
        }
    }
}
