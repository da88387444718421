/*
 * All three fields are assigned only in the constructor, and nothing in the class changes them
 * afterwards.
 */
package com.example.yuwentianxia.data.event;

/**
 * 课程视频消息：eventCode，是否有视频，视频地址。
 */
public class CourseVideoEventMessage {
    private int eventCode;
    private boolean hasVideo;
    private String videoPath;

    /**
     * Every value must be passed here, so no instance exists with default values. hasVideo and
     * videoPath are not checked against each other.
     */
    public CourseVideoEventMessage(int eventCode, boolean hasVideo, String videoPath) {
        this.eventCode = eventCode;
        this.hasVideo = hasVideo;
        this.videoPath = videoPath;
    }

    public int getEventCode() {
        return eventCode;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
