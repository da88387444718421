/*
 * Holds one timed text line as four strings: start and duration are text with no unit fixed here,
 * so callers must parse them before timing or ordering lines, and each field reads null until set.
 */
package com.example.yuwentianxia.data;

public class LRCDataBean {
    private String duration;
    private String id;
    private String start;
    private String text;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
