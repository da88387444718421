/*
 * Mutable holder for one pinyin question with four string fields: content, ciyu and the two
 * recording values. Each has a plain getter and setter, and every field stays null until its
 * setter is called.
 */
package com.example.yuwentianxia.data.course.pinyin;

public class PinYinQuestion {

    private String content;
    private String ciyu;
    //词语录音文件链接
    private String ciYuVoice;
    //例句录音文件链接
    private String liJuVoice;

    public String getLiJuVoice() {
        return liJuVoice;
    }

    public void setLiJuVoice(String liJuVoice) {
        this.liJuVoice = liJuVoice;
    }

    public String getCiYuVoice() {
        return ciYuVoice;
    }

    public void setCiYuVoice(String ciYuVoice) {
        this.ciYuVoice = ciYuVoice;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCiyu() {
        return ciyu;
    }

    public void setCiyu(String ciyu) {
        this.ciyu = ciyu;
    }
}
