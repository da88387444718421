/*
 * Pairs a text string with a voice string through plain accessors, and both stay null until their
 * setters run.
 */
package com.example.yuwentianxia.data.course.ziyuan;

public class HanZiHistoryMenuBean {
    private String text;
    private String voice;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }
}
