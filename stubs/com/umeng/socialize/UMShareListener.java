/*
 * Stands in for the Umeng share SDK (com.umeng.socialize), which no registry here serves.
 * A small replacement written from the app's call sites: it keeps what the app sets, and no
 * share platform is available here, so every share reports onError.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Receives the progress of one share.
 */
public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
