/*
 * Plain holder with six String fields and one float score, with no validation. users is kept as
 * text, so any count drawn from it has to be parsed. Every field starts as null, apart from score,
 * which starts at 0.0f.
 */
package com.example.yuwentianxia.data.group;

public class WoDeBanJiList {
    private String id;
    private String name;
    private String picture;
    /**
     * Because this is a float, decimal values are approximate: 0.1f is stored as about
     * 0.100000001. Compare with a tolerance, or format the value before showing it, instead of
     * testing for exact equality.
     */
    private float score;
    private String teacherName;
    private String teacherPicture;
    private String users;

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

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherPicture() {
        return teacherPicture;
    }

    public void setTeacherPicture(String teacherPicture) {
        this.teacherPicture = teacherPicture;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }
}
