/*
 * Plain holder for one entry of this list, with no behaviour. The start and end values use
 * different types: startDay is an int while endDay, startTime and endTime are Strings, so the two
 * ends cannot be compared without converting one of them. flagUser and startDay read 0 until they
 * are set, and every String field reads null.
 */
package com.example.yuwentianxia.data.huodong;

public class HuoDongList {
    private String appPath;
    /**
     * Text, while the matching startDay is an int. Computing a span between them needs endDay
     * parsed first, and null or non-numeric text makes that parse throw.
     */
    private String endDay;
    private String endTime;
    /**
     * This int flag starts at 0 when never set, so a value missing from the data and an explicit 0
     * look the same here.
     */
    private int flagUser;
    private String id;
    private String name;
    private String picture;
    private int startDay;
    private String startTime;
    private String users;

    public String getAppPath() {
        return appPath;
    }

    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getFlagUser() {
        return flagUser;
    }

    public void setFlagUser(int flagUser) {
        this.flagUser = flagUser;
    }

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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }
}
