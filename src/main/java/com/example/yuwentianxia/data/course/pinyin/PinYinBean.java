/*
 * Holds one pinyin course item as a mutable bean with six string fields and two lists. Each field
 * is private and is reached only through a getter that returns it as is and a setter that assigns
 * it, with no checks, defaults or copying, so every field is null until it is set.
 */
package com.example.yuwentianxia.data.course.pinyin;

import java.util.List;

public class PinYinBean {

    private String id;
    private String fayinPicture;
    private String topPicture;
    private String faYinYaoLing;
    private String pinYiPin;
    private String voice;
    /**
     * The setters keep the caller's list object itself. Later changes to that list, or to the list
     * a getter returns, show up in this bean. A list that was never set stays null rather than
     * empty, so callers must null-check before iterating.
     */
    private List<PinYinDuYiDu> duyidu;
    private List<PinYinQuestion> questions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFayinPicture() {
        return fayinPicture;
    }

    public void setFayinPicture(String fayinPicture) {
        this.fayinPicture = fayinPicture;
    }

    public String getTopPicture() {
        return topPicture;
    }

    public void setTopPicture(String topPicture) {
        this.topPicture = topPicture;
    }

    public String getFaYinYaoLing() {
        return faYinYaoLing;
    }

    public void setFaYinYaoLing(String faYinYaoLing) {
        this.faYinYaoLing = faYinYaoLing;
    }

    public String getPinYiPin() {
        return pinYiPin;
    }

    public void setPinYiPin(String pinYiPin) {
        this.pinYiPin = pinYiPin;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public List<PinYinDuYiDu> getDuyidu() {
        return duyidu;
    }

    public void setDuyidu(List<PinYinDuYiDu> duyidu) {
        this.duyidu = duyidu;
    }

    public List<PinYinQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<PinYinQuestion> questions) {
        this.questions = questions;
    }
}
