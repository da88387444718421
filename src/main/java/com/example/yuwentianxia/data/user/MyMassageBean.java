/*
 * Holds a name and a picture String, both null until they are set.
 */
package com.example.yuwentianxia.data.user;

public class MyMassageBean {
    private String name;
    private String picture;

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
