/*
 * Serializable holder for one class's details: a code, text and picture fields, two head counts
 * kept as Strings, and int flag, rank and popularity values. Accessors store and return values
 * unchanged. The class does not extend BaseBean, so nothing from that class applies here.
 */
package com.example.yuwentianxia.data.group;

import java.io.Serializable;

public class ClassView implements Serializable {

    /**
     * code is a separate int with its own accessors and reads 0 until it is set.
     */
    private int code;
    /**
     * surplusCount and allCount are Strings set independently, so nothing checks that the
     * remaining count fits within the total; parse both before comparing them.
     */
    private String surplusCount;//剩余人数
    private String name;//班级名称
    private String teacherName;//老师名称
    private String picture;//班级图标
    private String description;//班级简介
    private String allCount;//班级总人数
    private String teacherMessage;//教师寄语
    private String teacherPicture;//教师头像
    /**
     * addFlag defaults to 0, so an instance that never had it set reads as not in the class.
     */
    private int addFlag;//加入班级标识 0.不在班级,1.在班级
    /**
     * score and eva_count are plain ints that read 0 until set; no method here computes or updates
     * them.
     */
    private int score;//班级排名
    private int eva_count;//班级人气

    public String getSurplusCount() {
        return surplusCount;
    }

    public void setSurplusCount(String surplusCount) {
        this.surplusCount = surplusCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public String getTeacherMessage() {
        return teacherMessage;
    }

    public void setTeacherMessage(String teacherMessage) {
        this.teacherMessage = teacherMessage;
    }

    public String getTeacherPicture() {
        return teacherPicture;
    }

    public void setTeacherPicture(String teacherPicture) {
        this.teacherPicture = teacherPicture;
    }

    public int getAddFlag() {
        return addFlag;
    }

    public void setAddFlag(int addFlag) {
        this.addFlag = addFlag;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getEva_count() {
        return eva_count;
    }

    public void setEva_count(int eva_count) {
        this.eva_count = eva_count;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
