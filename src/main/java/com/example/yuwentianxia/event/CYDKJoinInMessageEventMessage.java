/*
 * Carries a code, an id, a year/month/day and a first flag. Every value is fixed by the
 * constructor and exposed only through getters, so a receiver reads one unchanging snapshot.
 */
package com.example.yuwentianxia.event;

/**
 * 成语打卡：选中的题目 id 与日期，发给 CYDKJoinInMainFragment（eventCode 12）。
 */
public class CYDKJoinInMessageEventMessage {
    private int eventCode;
    private String id;
    private int year;
    private int month;
    private int day;
    private boolean first;

    public CYDKJoinInMessageEventMessage(int eventCode, String id, int year, int month, int day, boolean first) {
        this.eventCode = eventCode;
        this.id = id;
        this.year = year;
        this.month = month;
        this.day = day;
        this.first = first;
    }

    public int getEventCode() {
        return eventCode;
    }

    public String getId() {
        return id;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isFirst() {
        return first;
    }
}
