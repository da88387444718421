/*
 * Holds one study item as ten String fields with plain getters and setters and only the implicit
 * constructor, so every field starts null.
 */
package com.example.yuwentianxia.data.course.chengyu;

public class ChengYuStudyBean {
    private String id;
    private String jieshi;
    private String mp4;
    private String name;
    private String next;
    /**
     * order is text here, so sorting items by it compares strings, where "10" sorts before "9",
     * unless callers parse it first.
     */
    private String order;
    private String pinyin;
    /**
     * Kept as a String, unlike the int read in CourseBean, so any numeric check on it needs
     * parsing.
     */
    private String read;
    private String voice;
    /**
     * The accessors are getgId and setgId, with a lowercase g after get and set.
     */
    private String gId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJieshi() {
        return jieshi;
    }

    public void setJieshi(String jieshi) {
        this.jieshi = jieshi;
    }

    public String getMp4() {
        return mp4;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getgId() {
        return gId;
    }

    public void setgId(String gId) {
        this.gId = gId;
    }
}
