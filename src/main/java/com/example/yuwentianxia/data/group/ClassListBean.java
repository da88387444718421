/*
 * Holds id, name, picture, teacher_name, users and evaluate_count as strings, plus a float score
 * and an int status. All go through plain accessors with no checks.
 */
package com.example.yuwentianxia.data.group;

public class ClassListBean {
    /**
     * evaluate_count and users are text, so any numeric use needs parsing. The underscore names
     * carry into the accessors, as in getEvaluate_count and getTeacher_name.
     */
    private String evaluate_count;
    private String id;
    private String name;
    private String picture;
    /**
     * As a float, a score such as 4.7 is stored as the nearest float value, not exactly. status is
     * an int defaulting to 0, and neither value is range-checked here.
     */
    private float score;
    private int status;
    private String teacher_name;
    private String users;

    public String getEvaluate_count() {
        return evaluate_count;
    }

    public void setEvaluate_count(String evaluate_count) {
        this.evaluate_count = evaluate_count;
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

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }
}
