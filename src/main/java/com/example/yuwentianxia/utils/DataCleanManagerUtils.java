/*
 * Measures and empties up to three cache locations. The internal cache directory is always
 * included. The external cache directory and a yuwentianxia folder at the root of external storage
 * are included only while external storage is mounted. getTotalCacheSize adds up recursive
 * getFolderSize results and formats the total with getFormatSize. clearAllCache runs deleteDir
 * over the same locations, so the size shown matches what gets cleared.
 */
package com.example.yuwentianxia.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小统计与清除：应用缓存目录、外部缓存目录，以及下载音频、图片所用的
 * 外部存储 yuwentianxia 目录。
 */
public class DataCleanManagerUtils {

    private DataCleanManagerUtils() {
    }

    private static boolean externalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static File downloadCacheDir() {
        // This folder sits at the root of shared external storage, not in the app-specific area.
        return new File(Environment.getExternalStorageDirectory(), "yuwentianxia");
    }

    /**
     * 缓存总大小，如 "1.25MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (externalMounted()) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
            cacheSize += getFolderSize(downloadCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除全部缓存
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (externalMounted()) {
            deleteDir(context.getExternalCacheDir());
            deleteDir(downloadCacheDir());
        }
    }

    /**
     * 删除目录下的全部内容（目录本身保留）
     */
    private static boolean deleteDir(File dir) {
        // A null or missing directory counts as success.
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean ok = true;
        // listFiles returns null for a non-directory or on an I/O error; that is treated as
        // nothing to delete.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // The children are emptied first because File.delete fails on a non-empty
                    // directory. Once any deletion fails, ok stays false, but the loop still goes
                    // on to the remaining entries.
                    ok &= deleteDir(child);
                    ok &= child.delete();
                } else {
                    ok &= child.delete();
                }
            }
        }
        return ok;
    }

    /**
     * 文件或目录的总字节数
     */
    public static long getFolderSize(File file) {
        // Null or missing paths count as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数格式化为 B / KB / MB / GB / TB，保留两位小数
     */
    public static String getFormatSize(double size) {
        // Units step by 1024. Example: 1310720 bytes gives 1280 KB, then 1.25 MB, so the result is
        // "1.25MB". Below 1024 bytes the value is printed as whole bytes, so 512 gives "512B".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return (long) size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString means rounding works on the printed decimal. With
            // HALF_UP, 1.005 becomes 1.01.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
