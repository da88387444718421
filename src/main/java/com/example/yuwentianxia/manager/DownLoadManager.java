/*
 * Downloads a remote file into the local cache for callers that work with a DownloadInfo.
 * uploadMp3 passes the info's remotePath and fileName to FileDownloader.load. When the result
 * arrives on the main thread, it copies the resolved local path and name back into the same
 * DownloadInfo, then hands that object to the caller's CallBack. The class keeps no state and
 * cannot be instantiated.
 */
package com.example.yuwentianxia.manager;

/**
 * 录音等文件的下载：先下载到本地缓存再使用
 */
public class DownLoadManager {

    private DownLoadManager() {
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
    public static void uploadMp3(final DownloadInfo info, final CallBack callBack) {
        // info must not be null because its getters run right away. A null callBack is allowed:
        // the download still runs and info is still filled in.
        FileDownloader.load(info.getRemotePath(), info.getFileName(), new FileDownloader.Listener() {
            @Override
            public void onSuccess(String localPath, String fileName) {
                // Both fields are set before the callback runs, so the receiver can read localPath
                // immediately. The stored fileName can differ from the one passed in, for example
                // an md5-based name when none was set.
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
}
