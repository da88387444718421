/*
 * Stands in for the Umeng share SDK (com.umeng.socialize), which no registry here serves.
 * A small replacement written from the app's call sites: it keeps what the app sets, and no
 * share platform is available here, so every share reports onError.
 */
package com.umeng.socialize.media;

/**
 * A web page to share: link, title, description and thumbnail.
 */
public class UMWeb {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
