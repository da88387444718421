/*
 * Serializable holder for one class entry: id, name and picture, evaluation and study figures,
 * several counts, and teacher details. It does not extend BaseBean. Each accessor reads or writes
 * one field with no checks, so values stay as set, including null Strings.
 */
package com.example.yuwentianxia.data.group;

import java.io.Serializable;

public class WoDeBanJiData implements Serializable{

    private String id;
    private String name;
    private String picture;
    private int evaluate_count;
    /**
     * users is a String, unlike the int counts around it, so it cannot be summed or compared
     * numerically without parsing, and it is null until set.
     */
    private String users;
    /**
     * evaluate_score and evaluate_count are independent ints and nothing here divides one by the
     * other, so any average must be computed by the caller, guarding against a count of 0.
     */
    private int evaluate_score;

    /**
     * studyDay, flagEva and the four counts are ints that read 0 until set, so 0 alone does not
     * show that a value was received.
     */
    private int studyDay;
    private int flagEva;
    private int noticeCount;
    private int workCount;
    private int fileCount;
    private int liveCount;
    private String teacherPicture;
    private String teacherName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    public int getEvaluate_count() {
        return evaluate_count;
    }

    public void setEvaluate_count(int evaluate_count) {
        this.evaluate_count = evaluate_count;
    }

    public int getEvaluate_score() {
        return evaluate_score;
    }

    public void setEvaluate_score(int evaluate_score) {
        this.evaluate_score = evaluate_score;
    }

    public int getStudyDay() {
        return studyDay;
    }

    public void setStudyDay(int studyDay) {
        this.studyDay = studyDay;
    }

    public int getFlagEva() {
        return flagEva;
    }

    public void setFlagEva(int flagEva) {
        this.flagEva = flagEva;
    }

    public int getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }

    public int getWorkCount() {
        return workCount;
    }

    public void setWorkCount(int workCount) {
        this.workCount = workCount;
    }

    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public void setLiveCount(int liveCount) {
        this.liveCount = liveCount;
    }

    public String getTeacherPicture() {
        return teacherPicture;
    }

    public void setTeacherPicture(String teacherPicture) {
        this.teacherPicture = teacherPicture;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
