/*
 * Holds one banner entry as plain mutable state: five private fields, each read and written
 * through a matching getter and setter with no validation or logic. click is the only int field
 * and reads 0 when never set; the four String fields read null.
 */
package com.example.yuwentianxia.data;

public class BannerRows {
    private int click;
    private String description;
    private String path;
    private String picture;
    private String value;

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
