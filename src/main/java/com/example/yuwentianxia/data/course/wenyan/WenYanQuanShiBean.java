/*
 * Holds a courseName, a picture and an id string with plain accessors; the field is courseName
 * rather than name, so code reads it through getCourseName, and each value reads null until set.
 */
package com.example.yuwentianxia.data.course.wenyan;

public class WenYanQuanShiBean {
    private String courseName;
    private String picture;
    private String id;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
