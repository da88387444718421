/*
 * Stands in for the CalendarView library (com.haibin.calendarview), which no registry here
 * serves. A small replacement written from the app's call sites.
 */
package com.haibin.calendarview;

/**
 * One day: year, month (1-12), day of month, day of week (0 Sunday .. 6 Saturday), and an
 * optional scheme (a mark text and colour) shown on that day.
 */
public class Calendar {
    private int year;
    private int month;
    private int day;
    private int week = -1;
    private String scheme;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
        this.week = -1;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
        this.week = -1;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
        this.week = -1;
    }

    /**
     * Day of the week: 0 for Sunday up to 6 for Saturday.
     */
    public int getWeek() {
        if (week < 0) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.clear();
            c.set(year, month - 1, day);
            week = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        }
        return week;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    /**
     * This day's own mark colour; 0 uses the view's scheme colour.
     */
    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    boolean isSameDay(int y, int m, int d) {
        return year == y && month == m && day == d;
    }
}
