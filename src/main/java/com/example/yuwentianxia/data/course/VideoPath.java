/*
 * Holds a single video string, null until set, with plain accessors.
 */
package com.example.yuwentianxia.data.course;

public class VideoPath {
    private String video;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
