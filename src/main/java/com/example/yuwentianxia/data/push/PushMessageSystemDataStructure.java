/*
 * Holds only content, time and title as Strings, with no id or read flag. It is the three-field
 * subset of PushMessageSystemBean.
 */
package com.example.yuwentianxia.data.push;

public class PushMessageSystemDataStructure {
    private String content;
    private String time;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
