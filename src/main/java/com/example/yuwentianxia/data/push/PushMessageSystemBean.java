/*
 * Holds content, time and title, the same three fields as PushMessageSystemDataStructure, plus an
 * id and an int read. read starts at 0, and every String field starts as null.
 */
package com.example.yuwentianxia.data.push;

public class PushMessageSystemBean {
    private String content;
    private String id;
    /**
     * A primitive int, so a freshly built bean reads 0 here until setRead is called.
     */
    private int read;
    private String time;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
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
