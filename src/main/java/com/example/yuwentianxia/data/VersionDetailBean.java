/*
 * Extends the raw BaseBean envelope with three strings stored exactly as received.
 */
package com.example.yuwentianxia.data;

/**
 * 最新版本：version 版本号，type 更新级别（HIGH 强制、MIDDLE、LOW），content 更新说明。
 */
public class VersionDetailBean extends BaseBean {
    private String version;
    /**
     * Stored as plain text, so callers match level names by string comparison; an unknown or null
     * value is not rejected here.
     */
    private String type;
    private String content;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
