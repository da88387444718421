/*
 * Holds four strings: dayCount, endTime, userName and userPicture. dayCount is kept as text rather
 * than a number, so any sorting or arithmetic by count needs the caller to parse it first and cope
 * with null or non-numeric values.
 */
package com.example.yuwentianxia.data.cydk;

public class JRDKRankBean {
    private String dayCount;
    private String endTime;
    private String userName;
    private String userPicture;

    public String getDayCount() {
        return dayCount;
    }

    public void setDayCount(String dayCount) {
        this.dayCount = dayCount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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
