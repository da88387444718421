/*
 * Holds an id, a name and a picture string with plain accessors and only the implicit constructor,
 * so all three start null.
 */
package com.example.yuwentianxia.data;

public class TongBuJiaoCaiBean {
    private String id;
    private String name;
    private String picture;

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
}
