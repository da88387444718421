/*
 * Gathers the strings id, mp4, name, picture, zi, ziYuan and mPicture together with a list of
 * ZiYuanLiZi entries, all through plain accessors with no checks.
 */
package com.example.yuwentianxia.data.course.ziyuan;

import java.util.List;

public class ZiyuanBean {
    private String id;
    /**
     * Stored by reference: getLizis hands back the very list passed to setLizis, so changes made
     * through either reference show in the other. The field is null until it is set.
     */
    private List<ZiYuanLiZi> lizis;
    private String mp4;
    private String name;
    private String picture;
    private String zi;
    private String ziYuan;
    /**
     * Kept separately from picture, so setting one never changes the other. Its accessors are
     * spelled getmPicture and setmPicture, with a lower-case m.
     */
    private String mPicture;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ZiYuanLiZi> getLizis() {
        return lizis;
    }

    public void setLizis(List<ZiYuanLiZi> lizis) {
        this.lizis = lizis;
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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getZi() {
        return zi;
    }

    public void setZi(String zi) {
        this.zi = zi;
    }

    public String getZiYuan() {
        return ziYuan;
    }

    public void setZiYuan(String ziYuan) {
        this.ziYuan = ziYuan;
    }

    public String getmPicture() {
        return mPicture;
    }

    public void setmPicture(String mPicture) {
        this.mPicture = mPicture;
    }
}
