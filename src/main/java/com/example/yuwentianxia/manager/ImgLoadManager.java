/*
 * Image downloads go through the shared FileDownloader. uploadImg forwards a DownloadInfo to
 * FileDownloader.load and writes the resulting path and name back into it before calling the
 * CallBack on the main thread. getLocalCache and fileIsExists only inspect the file system and
 * return immediately.
 */
package com.example.yuwentianxia.manager;

import java.io.File;

/**
 * 图片下载：下载到外部存储 yuwentianxia/ 目录，文件名用 DownloadInfo 的 fileName（没设时用地址的 md5）
 */
public class ImgLoadManager {

    private ImgLoadManager() {
    }

    /**
     * 下载信息：remotePath 远程地址，fileName 本地文件名（可不设），localPath 下载后的本地路径
     */
    public static class DownloadInfo {
        private String remotePath;
        private String localPath;
        private String fileName;

        public String getRemotePath() {
            return remotePath;
        }

        public void setRemotePath(String remotePath) {
            this.remotePath = remotePath;
        }

        public String getLocalPath() {
            return localPath;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }

    /**
     * 下载结果，在主线程回调
     */
    public interface CallBack {
        void onSuccess(DownloadInfo downloadInfo);

        void onFail(int code, String msg);
    }

    /**
     * 下载 info 的远程文件到本地缓存（已缓存时直接返回），成功时填好 info 的 localPath、fileName
     */
    public static void uploadImg(final DownloadInfo info, final CallBack callBack) {
        // info must not be null. A null callBack still lets the download run and fill info.
        FileDownloader.load(info.getRemotePath(), info.getFileName(), new FileDownloader.Listener() {
            @Override
            public void onSuccess(String localPath, String fileName) {
                info.setLocalPath(localPath);
                info.setFileName(fileName);
                if (callBack != null) {
                    callBack.onSuccess(info);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callBack != null) {
                    callBack.onFail(code, msg);
                }
            }
        });
    }

    /**
     * url 对应的本地缓存文件路径（文件名取地址最后一段）；没有缓存时返回 null
     */
    public static String getLocalCache(String url) {
        if (url == null || url.trim().length() == 0) {
            return null;
        }
        String name = null;
        // The last path segment becomes the file name. String.split drops trailing empty pieces,
        // so for "a/b/" the name is "b". Without any slash, name stays null and the md5-based name
        // is looked up instead.
        if (url.contains("/")) {
            String[] split = url.split("/");
            name = split[split.length - 1];
        }
        File file = FileDownloader.localFile(url, name);
        // Only an existing regular file counts; a missing file or a directory gives null.
        return file.isFile() ? file.getAbsolutePath() : null;
    }

    /**
     * 本地文件是否存在
     */
    public static boolean fileIsExists(String path) {
        // A null path reports false instead of throwing.
        if (path == null) {
            return false;
        }
        try {
            return new File(path).exists();
        } catch (Exception e) {
            return false;
        }
    }
}
