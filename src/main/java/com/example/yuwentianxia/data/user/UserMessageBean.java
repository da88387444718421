/*
 * Plain holder with five Strings and three ints, with no behaviour. bind, sign and tested read 0
 * until they are set, so a missing value cannot be told apart from an explicit 0. goldCount and
 * grade are kept as text even though they may carry numbers, so any arithmetic on them needs
 * parsing that can throw on null or non-numeric input.
 */
package com.example.yuwentianxia.data.user;

public class UserMessageBean {
    /**
     * A primitive int, defaulting to 0. Treat 0 as "unset or zero", because both cases look the
     * same here.
     */
    private int bind;
    /**
     * Text, not a number: adding to it needs Integer.parseInt or a similar parse first.
     */
    private String goldCount;
    private String grade;
    private String name;
    private String picture;
    private int sign;
    private int tested;
    private String userId;

    public int getBind() {
        return bind;
    }

    public void setBind(int bind) {
        this.bind = bind;
    }

    public String getGoldCount() {
        return goldCount;
    }

    public void setGoldCount(String goldCount) {
        this.goldCount = goldCount;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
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

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public int getTested() {
        return tested;
    }

    public void setTested(int tested) {
        this.tested = tested;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
