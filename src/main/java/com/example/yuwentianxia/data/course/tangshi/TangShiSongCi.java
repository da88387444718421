/*
 * Mutable bean for one TangShiSongCi entry with fourteen string fields and two lists. Every getter
 * returns its field directly and every setter assigns it, with no validation, so any field may be
 * null. Nothing in the class ties the neighbour fields together, so a caller that fills them must
 * keep them consistent itself.
 */
package com.example.yuwentianxia.data.course.tangshi;

import java.util.List;

public class TangShiSongCi {

    private String id;
    private String zhengWen;
    private String pinYin;
    private String zhuShi;
    private String yiWen;
    private String langdu;
    /**
     * nextId and lastId are separate from next/nextGId and last/lastGId below, and each pair has
     * its own setter. Setting nextId leaves next and nextGId untouched, and the same holds for the
     * last fields.
     */
    private String nextId;
    private String lastId;
    private String shangXi;
    private String name;
    private String last;
    private String lastGId;
    private String next;
    private String nextGId;
    /**
     * Both lists are stored by reference and default to null. zhushiList uses TangShiSongCiZhuShi,
     * the same element type that WenYanBean imports for its own zhushiList. Changing that class
     * therefore changes the shape of both beans.
     */
    private List<TangShiSongCiRead> reads;
    private List<TangShiSongCiZhuShi> zhushiList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZhengWen() {
        return zhengWen;
    }

    public void setZhengWen(String zhengWen) {
        this.zhengWen = zhengWen;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getZhuShi() {
        return zhuShi;
    }

    public void setZhuShi(String zhuShi) {
        this.zhuShi = zhuShi;
    }

    public String getYiWen() {
        return yiWen;
    }

    public void setYiWen(String yiWen) {
        this.yiWen = yiWen;
    }

    public String getLangdu() {
        return langdu;
    }

    public void setLangdu(String langdu) {
        this.langdu = langdu;
    }

    public String getNextId() {
        return nextId;
    }

    public void setNextId(String nextId) {
        this.nextId = nextId;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public String getShangXi() {
        return shangXi;
    }

    public void setShangXi(String shangXi) {
        this.shangXi = shangXi;
    }

    public List<TangShiSongCiRead> getReads() {
        return reads;
    }

    public void setReads(List<TangShiSongCiRead> reads) {
        this.reads = reads;
    }

    public List<TangShiSongCiZhuShi> getZhushiList() {
        return zhushiList;
    }

    public void setZhushiList(List<TangShiSongCiZhuShi> zhushiList) {
        this.zhushiList = zhushiList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getLastGId() {
        return lastGId;
    }

    public void setLastGId(String lastGId) {
        this.lastGId = lastGId;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getNextGId() {
        return nextGId;
    }

    public void setNextGId(String nextGId) {
        this.nextGId = nextGId;
    }
}
