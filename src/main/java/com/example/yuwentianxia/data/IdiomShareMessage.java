/*
 * Holds four String fields for a share entry with plain accessors; date and days are text rather
 * than date or numeric types, so any date math or counting needs parsing, and each reads null
 * until set.
 */
package com.example.yuwentianxia.data;

public class IdiomShareMessage {
    private String date;
    private String days;
    private String name;
    private String picture;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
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
}
