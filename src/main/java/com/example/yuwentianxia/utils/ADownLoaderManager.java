/*
 * Wraps Android's DownloadManager to start downloads into a fixed subfolder of Download and to
 * report whether a URL is queued, finished or gone. download and downloadType both resolve a file
 * name first and then look up the newest system record whose URI equals the URL. They branch on
 * that record's status and, when no record exists, check the expected file on disk instead.
 * idToFileName is a static map shared by all calls: download adds each id it enqueues and removes
 * ids it discards, and delete removes ids. findRecord queries by its keys when the unfiltered
 * query finds nothing.
 */
package com.example.yuwentianxia.utils;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 系统 DownloadManager 的封装。文件保存在外部存储的 Download/ywtx/ 下。
 * download / downloadType 的返回值：
 * "downing" 正在下载；"doIt" 已加入下载（downloadType：还没有下载）；
 * "noExit" 下载记录还在但文件已不存在（download 同时删掉这条记录，再调用一次会重新下载）；
 * 其它值为已下载文件的本地路径；download 创建或加入下载请求失败时返回 null。
 */
public class ADownLoaderManager {
    private static final String TAG = "ADownLoaderManager";
    /**
     * Download 下的子目录
     */
    private static final String DIR = "ywtx";

    /**
     * 下载 id 对应的文件名，下载完成的广播里据此判断是哪个文件
     */
    public static Map<Long, String> idToFileName = new HashMap<>();

    /**
     * Private constructor; the class is used only through its static methods.
     */
    private ADownLoaderManager() {
    }

    /**
     * 下载 url 并保存为 name；已下载过且文件还在时直接返回本地路径。
     *
     * @param delete 为 true 时丢弃已下载的旧文件重新下载
     */
    public static String download(DownloadManager dm, String name, String description, String url, boolean delete) {
        // A given name keeps only its last path segment, for example "a/b.pdf" becomes "b.pdf".
        // Without a name, a URL ending in "/f.mp3?t=1" gives "f.mp3".
        String fileName = fileName(name, url);
        long[] record = findRecord(dm, url);
        if (record != null) {
            long id = record[0];
            // The status came from getInt in scan, so narrowing it back to int loses nothing.
            int status = (int) record[1];
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    File file = localFile(dm, id, fileName);
                    // When the file is present and delete is false, the existing path is returned
                    // and nothing is enqueued.
                    if (file.exists() && !delete) {
                        return file.getAbsolutePath();
                    }
                    // Reaching here means the file is gone or delete is true, and the record is
                    // removed either way. When delete is false the caller gets "noExit". A second
                    // call then finds no record and goes on to the disk check and a new download.
                    dm.remove(id);
                    idToFileName.remove(id);
                    if (!delete) {
                        return "noExit";
                    }
                    // When delete is true, control falls through to the disk check and a fresh
                    // enqueue.
                    break;
                case DownloadManager.STATUS_FAILED:
                    // 下载失败的记录删除后重新下载
                    dm.remove(id);
                    idToFileName.remove(id);
                    break;
                // Pending, running and paused records all land here.
                default:
                    // 其它状态按仍在队列中处理
                    return "downing";
            }
        }
        // With no usable record, a file already at the save path counts as downloaded. If delete
        // is true it is deleted first and then downloaded again.
        File target = savePath(fileName);
        if (target.exists()) {
            if (!delete) {
                return target.getAbsolutePath();
            }
            target.delete();
        }
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(fileName);
            request.setDescription(description);
            request.setMimeType(getMIMEType(fileName));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The destination matches savePath, so later calls look for the file in the same
            // place.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, DIR + "/" + fileName);
            long id = dm.enqueue(request);
            // The stored id lets findRecord fall back to querying this download by id.
            idToFileName.put(id, fileName);
        } catch (Exception e) {
            Log.e(TAG, "download " + url, e);
            return null;
        }
        return "doIt";
    }

    /**
     * 只查询状态，不发起下载：正在下载 "downing"，已下载返回本地路径，
     * 记录在而文件不在 "noExit"，没有下载过 "doIt"。
     */
    public static String downloadType(DownloadManager dm, String name, String url) {
        // Uses the same lookup as download but never removes records or files. The only difference
        // in outcome is that a failed record reads as "doIt".
        String fileName = fileName(name, url);
        long[] record = findRecord(dm, url);
        if (record != null) {
            int status = (int) record[1];
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    File file = localFile(dm, record[0], fileName);
                    // There is no delete flag here: an existing file always returns its path, and
                    // a missing one returns "noExit".
                    return file.exists() ? file.getAbsolutePath() : "noExit";
                case DownloadManager.STATUS_FAILED:
                    return "doIt";
                default:
                    return "downing";
            }
        }
        File target = savePath(fileName);
        return target.exists() ? target.getAbsolutePath() : "doIt";
    }

    /**
     * 删除下载记录（及其文件），ids 为下载 id 的字符串
     */
    public static void delete(DownloadManager dm, List<String> ids) {
        if (dm == null || ids == null || ids.isEmpty()) {
            return;
        }
        // Unparseable entries are logged and skipped, and n counts only the parsed ones. valid
        // trims the unused tail: ["5", " 7 ", "x"] gives longIds {5, 7, 0}, n = 2, valid {5, 7}.
        long[] longIds = new long[ids.size()];
        int n = 0;
        for (String s : ids) {
            try {
                longIds[n] = Long.parseLong(s.trim());
                idToFileName.remove(longIds[n]);
                n++;
            } catch (Exception e) {
                Log.e(TAG, "bad download id " + s);
            }
        }
        // If no entry parsed, remove is never called.
        if (n == 0) {
            return;
        }
        long[] valid = new long[n];
        System.arraycopy(longIds, 0, valid, 0, n);
        dm.remove(valid);
    }

    /**
     * 按扩展名取 MIME 类型，未知时返回通配类型
     */
    public static String getMIMEType(String path) {
        // The wildcard is returned for a null path, no dot, a trailing dot, or an extension found
        // in neither lookup.
        String type = "*/*";
        if (path == null) {
            return type;
        }
        int dot = path.lastIndexOf('.');
        // "file." has its dot at the last index and gets the wildcard. "a.PDF" yields the
        // extension "pdf" and maps to application/pdf.
        if (dot < 0 || dot == path.length() - 1) {
            return type;
        }
        // Lowercasing with Locale.ROOT keeps the result the same whatever the device language is.
        String ext = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        // The table is checked before MimeTypeMap, so its entries take precedence for these
        // extensions.
        for (String[] pair : MIME_TABLE) {
            if (pair[0].equals(ext)) {
                return pair[1];
            }
        }
        String fromMap = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return fromMap != null ? fromMap : type;
    }

    /**
     * Pairs of a lowercase extension and its MIME type, scanned in order by getMIMEType; the first
     * match wins.
     */
    private static final String[][] MIME_TABLE = {
            {"apk", "application/vnd.android.package-archive"},
            {"doc", "application/msword"},
            {"docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {"xls", "application/vnd.ms-excel"},
            {"xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {"ppt", "application/vnd.ms-powerpoint"},
            {"pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {"pdf", "application/pdf"},
            {"txt", "text/plain"},
            {"htm", "text/html"},
            {"html", "text/html"},
            {"zip", "application/zip"},
            {"rar", "application/x-rar-compressed"},
            {"jpg", "image/jpeg"},
            {"jpeg", "image/jpeg"},
            {"png", "image/png"},
            {"gif", "image/gif"},
            {"mp3", "audio/mpeg"},
            {"wav", "audio/x-wav"},
            {"mp4", "video/mp4"},
    };

    /**
     * 文件名：优先用 name，没有时取 url 最后一段
     */
    private static String fileName(String name, String url) {
        if (name != null && name.trim().length() > 0) {
            return new File(name.trim()).getName();
        }
        if (url == null) {
            return "download";
        }
        String path = url;
        // The query string is cut off before the last segment is taken. A URL ending in "/" leaves
        // an empty segment, which becomes "download".
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        String last = path.substring(path.lastIndexOf('/') + 1);
        return last.length() > 0 ? last : "download";
    }

    private static File savePath(String fileName) {
        // Resolves to the same Download/ywtx location the request uses as its destination.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), DIR);
        return new File(dir, fileName);
    }

    /**
     * 已完成下载的本地文件；系统记录里没有路径时用约定的保存位置
     */
    private static File localFile(DownloadManager dm, long id, String fileName) {
        Cursor cursor = null;
        try {
            cursor = dm.query(new DownloadManager.Query().setFilterById(id));
            // The query is filtered by a single id, so only the first row is read.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                String local = index >= 0 ? cursor.getString(index) : null;
                // A missing column, a null local URI or a URI without a path all fall back to the
                // conventional save location.
                if (local != null) {
                    Uri uri = Uri.parse(local);
                    if (uri.getPath() != null) {
                        return new File(uri.getPath());
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "query " + id, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // This is also reached after a query error, which is logged in the catch block above.
        return savePath(fileName);
    }

    /**
     * 找 url 最近的一条下载记录，返回 {id, status}，没有时返回 null。
     * 先查全部记录，查不到时再按本进程记下的 id 查一次。
     */
    private static long[] findRecord(DownloadManager dm, String url) {
        // A null manager or URL is treated as no record.
        if (dm == null || url == null) {
            return null;
        }
        // The first pass queries every record this manager returns.
        long[] found = scan(dm, new DownloadManager.Query(), url);
        // The second pass runs only when the first finds nothing and the map has ids, and it is
        // restricted to those ids.
        if (found == null && !idToFileName.isEmpty()) {
            long[] ids = new long[idToFileName.size()];
            int i = 0;
            for (Long id : idToFileName.keySet()) {
                ids[i++] = id;
            }
            found = scan(dm, new DownloadManager.Query().setFilterById(ids), url);
        }
        return found;
    }

    private static long[] scan(DownloadManager dm, DownloadManager.Query query, String url) {
        Cursor cursor = null;
        long[] found = null;
        try {
            cursor = dm.query(query);
            if (cursor == null) {
                return null;
            }
            int idIndex = cursor.getColumnIndex(DownloadManager.COLUMN_ID);
            int uriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_URI);
            int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            // If any needed column is missing, the result is no record.
            if (idIndex < 0 || uriIndex < 0 || statusIndex < 0) {
                return null;
            }
            if (cursor.moveToFirst()) {
                do {
                    // URIs are compared as exact strings, so URLs that differ in any character,
                    // the query included, do not match.
                    if (url.equals(cursor.getString(uriIndex))) {
                        long id = cursor.getLong(idIndex);
                        // The highest id among matching rows wins: rows 3 and 9 for the same URL
                        // give {9, status of row 9}.
                        if (found == null || id > found[0]) {
                            found = new long[]{id, cursor.getInt(statusIndex)};
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A query error is logged, and whatever match was found before the error is still
            // returned.
            Log.e(TAG, "query " + url, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return found;
    }
}
