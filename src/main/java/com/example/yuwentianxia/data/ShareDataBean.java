/*
 * Holds a message and a shareUrl string with plain accessors; both read null until set, and the
 * URL is not validated.
 */
package com.example.yuwentianxia.data;

public class ShareDataBean {
    private String message;
    private String shareUrl;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
