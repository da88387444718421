/*
 * Stands in for the Umeng share SDK (com.umeng.socialize), which no registry here serves.
 * A small replacement written from the app's call sites: it keeps what the app sets, and no
 * share platform is available here, so every share reports onError.
 */
package com.umeng.socialize.bean;

/**
 * The share platforms the app names.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
