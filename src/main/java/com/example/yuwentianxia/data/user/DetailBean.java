/*
 * Holds two Strings, an int type and a String yue. goldCount is text, so adding amounts needs
 * parsing, and type reads 0 until it is set.
 */
package com.example.yuwentianxia.data.user;

public class DetailBean {
    private String goldCount;
    private String recordTime;
    private int type;
    private String yue;

    public String getGoldCount() {
        return goldCount;
    }

    public void setGoldCount(String goldCount) {
        this.goldCount = goldCount;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getYue() {
        return yue;
    }

    public void setYue(String yue) {
        this.yue = yue;
    }
}
