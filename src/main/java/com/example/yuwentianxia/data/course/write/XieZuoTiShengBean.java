/*
 * Groups a name, a path and a picture as strings with plain accessors. Unlike the sibling menu
 * bean, it keeps path rather than model, and it has no id field.
 */
package com.example.yuwentianxia.data.course.write;

public class XieZuoTiShengBean {
    private String name;
    private String path;
    private String picture;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
