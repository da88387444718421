/*
 * Pairs a date string with a sign flag kept as a string rather than a boolean; unlike the other
 * beans it extends nothing and is not Serializable.
 */
package com.example.yuwentianxia.data.user.sign;

public class SignWeek {
    private String date;
    private String flagSign;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFlagSign() {
        return flagSign;
    }

    public void setFlagSign(String flagSign) {
        this.flagSign = flagSign;
    }
}
