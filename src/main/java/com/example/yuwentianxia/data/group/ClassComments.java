/*
 * Holds teacherFlag, time, userContent, userName and userPicture. teacherFlag is an int defaulting
 * to 0, and the rest are strings.
 */
package com.example.yuwentianxia.data.group;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the fields. Changing
 * those fields makes copies serialized before the change unreadable.
 */
public class ClassComments implements Serializable {
    private int teacherFlag;
    private String time;
    private String userContent;
    private String userName;
    private String userPicture;

    public int getTeacherFlag() {
        return teacherFlag;
    }

    public void setTeacherFlag(int teacherFlag) {
        this.teacherFlag = teacherFlag;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserContent() {
        return userContent;
    }

    public void setUserContent(String userContent) {
        this.userContent = userContent;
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
