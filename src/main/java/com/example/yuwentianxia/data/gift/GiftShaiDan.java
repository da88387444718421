/*
 * Holds content, creator and creatorPicture strings and a list of picture strings, each behind a
 * plain getter and setter.
 */
package com.example.yuwentianxia.data.gift;

import java.util.List;

public class GiftShaiDan {
    private String content;
    private String creator;
    private String creatorPicture;
    /**
     * getPictures returns the list passed to setPictures itself, not a copy, so edits made through
     * either reference are shared. It is null until set.
     */
    private List<String> pictures;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreatorPicture() {
        return creatorPicture;
    }

    public void setCreatorPicture(String creatorPicture) {
        this.creatorPicture = creatorPicture;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
