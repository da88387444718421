/*
 * Holds model, name and picture strings behind plain getters and setters. Nothing checks or
 * converts the values, so an unset field reads back as null.
 */
package com.example.yuwentianxia.data.course.write;

public class XieZuoTiShengMenuBean {
    private String model;
    private String name;
    private String picture;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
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
}
