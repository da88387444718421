/*
 * Holds one splash entry: duration is an int that reads 0 until set, while id, link and path are
 * strings that read null; no unit for duration is fixed here, and nothing bounds it.
 */
package com.example.yuwentianxia.data;

public class SplashBean {
    private int duration;
    private String id;
    private String link;
    private String path;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
