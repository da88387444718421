/*
 * Holds a written entry: content, an author name and picture, a list of picture strings, and a
 * second pair of piYue text and time, with no behaviour. The two times are separate Strings that
 * are never compared here. The pictures list is shared by reference through both its getter and
 * its setter.
 */
package com.example.yuwentianxia.data.user;

import java.util.List;

public class MineWriting {
    private String content;
    private String id;
    /**
     * Stays null until set, so a reader has to handle a bean that has no piYue content or time
     * yet.
     */
    private String piYueContent;
    private String piYueTime;
    /**
     * Neither accessor makes a copy: the list passed to setPictures is the list that getPictures
     * returns. A null list must be checked before iterating over it.
     */
    private List<String> pictures;
    private String teacherName;
    private String time;
    private String userName;
    private String userPicture;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPiYueContent() {
        return piYueContent;
    }

    public void setPiYueContent(String piYueContent) {
        this.piYueContent = piYueContent;
    }

    public String getPiYueTime() {
        return piYueTime;
    }

    public void setPiYueTime(String piYueTime) {
        this.piYueTime = piYueTime;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }
}
