/*
 * Four String fields in a Serializable holder. Since String is serializable, an instance
 * serializes with no further conditions. Without a declared serialVersionUID, however, changing
 * the fields changes the computed id and older serialized forms can no longer be read.
 */
package com.example.yuwentianxia.data.group;

import java.io.Serializable;

public class ShareStudyList implements Serializable {
    private String time;
    private String userName;
    private String userPicture;
    private String voicePath;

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

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }
}
