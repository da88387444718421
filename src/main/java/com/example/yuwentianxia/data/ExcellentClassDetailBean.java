/*
 * Carries the details of one class in a plain serializable holder: text about the class and its
 * teacher, counts, a score and flags. Each field is read and written only through its own getter
 * and setter, with no checks and no defaults beyond Java's null and zero.
 */
package com.example.yuwentianxia.data;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value and makes instances serialized earlier fail to load.
 */
public class ExcellentClassDetailBean implements Serializable {

    /**
     * allCount and surplusCount are strings, while score, eva_count and code are ints. Strings
     * left unset read as null, and ints left unset read as 0.
     */
    private String allCount;
    private String description;
    private String name;
    private String picture;
    private String teacherMessage;
    private String teacherName;
    private String teacherPicture;

    private int addFlag;//是否添加课程

    private int score;
    private int eva_count;
    private int code;

    private String surplusCount;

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
