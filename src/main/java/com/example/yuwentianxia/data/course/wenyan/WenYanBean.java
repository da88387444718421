/*
 * Mutable bean for one WenYan entry with thirteen string fields and two lists, exposed through
 * plain getters and setters that return or assign the field directly. Nothing is validated or
 * defaulted, so every field is null until set. The last/next and lastGId/nextGId fields are stored
 * independently, and nothing here keeps them in step.
 */
package com.example.yuwentianxia.data.course.wenyan;

import com.example.yuwentianxia.data.course.tangshi.TangShiSongCiZhuShi;

import java.util.List;

public class WenYanBean {

    private String id;
    private String zhengwen;
    private String zhuyin;
    private String yiwen;
    private String zhushi;
    private String shipin;
    private String voice;
    private String beisong;
    private String next;
    private String last;
    private String biaoti;
    //id
    private String lastGId;
    /**
     * nextGId mirrors lastGId above. Both are plain strings kept separate from next and last, so
     * setting one of a pair leaves the other unchanged.
     */
    private String nextGId;

    /**
     * reads holds WenYanRead items and is kept by reference, so edits to the list passed to
     * setReads are visible through getReads.
     */
    private List<WenYanRead> reads;
    /**
     * The annotation list borrows TangShiSongCiZhuShi from the tangshi package instead of a
     * WenYan-specific type. Edits to that class affect this bean and TangShiSongCi alike.
     */
    private List<TangShiSongCiZhuShi> zhushiList;
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getZhengwen() {
        return zhengwen;
    }
    public void setZhengwen(String zhengwen) {
        this.zhengwen = zhengwen;
    }
    public String getZhuyin() {
        return zhuyin;
    }
    public void setZhuyin(String zhuyin) {
        this.zhuyin = zhuyin;
    }
    public String getYiwen() {
        return yiwen;
    }
    public void setYiwen(String yiwen) {
        this.yiwen = yiwen;
    }
    public String getZhushi() {
        return zhushi;
    }
    public void setZhushi(String zhushi) {
        this.zhushi = zhushi;
    }
    public String getShipin() {
        return shipin;
    }
    public void setShipin(String shipin) {
        this.shipin = shipin;
    }
    public String getVoice() {
        return voice;
    }
    public void setVoice(String voice) {
        this.voice = voice;
    }
    public String getBeisong() {
        return beisong;
    }
    public void setBeisong(String beisong) {
        this.beisong = beisong;
    }
    public String getNext() {
        return next;
    }
    public void setNext(String next) {
        this.next = next;
    }
    public String getLast() {
        return last;
    }
    public void setLast(String last) {
        this.last = last;
    }
    public List<WenYanRead> getReads() {
        return reads;
    }
    public void setReads(List<WenYanRead> reads) {
        this.reads = reads;
    }
    public String getBiaoti() {
        return biaoti;
    }
    public void setBiaoti(String biaoti) {
        this.biaoti = biaoti;
    }
    public List<TangShiSongCiZhuShi> getZhushiList() {
        return zhushiList;
    }
    public void setZhushiList(List<TangShiSongCiZhuShi> zhushiList) {
        this.zhushiList = zhushiList;
    }
    public String getLastGId() {
        return lastGId;
    }
    public void setLastGId(String lastGId) {
        this.lastGId = lastGId;
    }
    public String getNextGId() {
        return nextGId;
    }
    public void setNextGId(String nextGId) {
        this.nextGId = nextGId;
    }
}
