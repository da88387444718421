/*
 * Serializable mutable bean for one HanZiStudyShengCi entry with eighteen string fields and four
 * int fields, each behind a plain getter and setter. All field types are String or int, which Java
 * serialization handles directly, so an instance can be written and read back whole. The zPicture
 * and nPicture fields each have two accessor pairs that differ only in capitalisation, and both
 * pairs touch the same field.
 */
package com.example.yuwentianxia.data.course.ziyuan;

import java.io.Serializable;

public class HanZiStudyShengCiBean implements Serializable{

    private String id;
    private String name;
    /**
     * The four int fields default to 0 when never set. A stored 0 therefore looks the same as a
     * missing value. picture is an int here, while zPicture and nPicture below are strings.
     */
    private int parent_menu;
    /**
     * unknow_number and know_number are stored apart from the know and unKnow strings. Setting a
     * count never updates the matching string, and the reverse is also true.
     */
    private int unknow_number;
    private int know_number;
    private int picture;
    private String description;
    private String know;
    private String unKnow;
    private String zi;
    private String text;
    private String jiBen;
    private String wanZheng;
    private String chengYu;
    private String mp4;
    private String zPicture;
    private String nPicture;
    private String voice;
    private String next;
    private String last;
    /**
     * page and order are strings, so callers must parse them before any numeric comparison. As
     * strings, "10" sorts before "9".
     */
    private String page;
    private String order;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParent_menu() {
        return parent_menu;
    }

    public void setParent_menu(int parent_menu) {
        this.parent_menu = parent_menu;
    }

    public int getUnknow_number() {
        return unknow_number;
    }

    public void setUnknow_number(int unknow_number) {
        this.unknow_number = unknow_number;
    }

    public int getKnow_number() {
        return know_number;
    }

    public void setKnow_number(int know_number) {
        this.know_number = know_number;
    }

    public int getPicture() {
        return picture;
    }

    public void setPicture(int picture) {
        this.picture = picture;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getKnow() {
        return know;
    }

    public void setKnow(String know) {
        this.know = know;
    }

    public String getUnKnow() {
        return unKnow;
    }

    public void setUnKnow(String unKnow) {
        this.unKnow = unKnow;
    }

    public String getZi() {
        return zi;
    }

    public void setZi(String zi) {
        this.zi = zi;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getJiBen() {
        return jiBen;
    }

    public void setJiBen(String jiBen) {
        this.jiBen = jiBen;
    }

    public String getWanZheng() {
        return wanZheng;
    }

    public void setWanZheng(String wanZheng) {
        this.wanZheng = wanZheng;
    }

    public String getChengYu() {
        return chengYu;
    }

    public void setChengYu(String chengYu) {
        this.chengYu = chengYu;
    }

    public String getMp4() {
        return mp4;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    /**
     * getZPicture/setZPicture and the lower-case getzPicture/setzPicture further down read and
     * write the same zPicture field. The same is true of the two nPicture pairs. A value set
     * through either spelling is returned by both getters.
     */
    public String getZPicture() {
        return zPicture;
    }

    public void setZPicture(String zPicture) {
        this.zPicture = zPicture;
    }

    public String getNPicture() {
        return nPicture;
    }

    public void setNPicture(String nPicture) {
        this.nPicture = nPicture;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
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

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * This pair duplicates getZPicture/setZPicture above on the same field. Removing either pair
     * changes which accessor names exist for code or name-based mapping that looks them up.
     */
    public String getzPicture() {
        return zPicture;
    }

    public void setzPicture(String zPicture) {
        this.zPicture = zPicture;
    }

    public String getnPicture() {
        return nPicture;
    }

    public void setnPicture(String nPicture) {
        this.nPicture = nPicture;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
