/*
 * Element type of the comments lists in CYDKJoinInBean and CYDKJoinInDataBean. It holds content,
 * picture, time and userName as strings, with flagTeacher as an int.
 */
package com.example.yuwentianxia.data.cydk;

public class CYDKComments {
    private String content;
    /**
     * A plain int that defaults to 0 when never set. This class gives no meaning to its values and
     * never restricts their range.
     */
    private int flagTeacher;
    private String picture;
    private String time;
    private String userName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFlagTeacher() {
        return flagTeacher;
    }

    public void setFlagTeacher(int flagTeacher) {
        this.flagTeacher = flagTeacher;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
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
}
