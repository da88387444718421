/*
 * Wraps one picturePath string behind a getter and setter, and it reads null until set.
 */
package com.example.yuwentianxia.data.dayi;

public class DYPicturesBean {
    private String picturePath;

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }
}
