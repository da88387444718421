/*
 * Holds one content entry: nine String fields plus lrcList, a list of LRCDataBean lines, each with
 * a plain getter and setter.
 */
package com.example.yuwentianxia.data.course.jdmz;

import com.example.yuwentianxia.data.LRCDataBean;

import java.util.List;

public class MingZhuContent {
    private String content;
    private String description;
    private String knowledge;
    /**
     * Null until set; an empty list and a missing list are different states that callers must tell
     * apart.
     */
    private List<LRCDataBean> lrcList;
    private String name;
    private String picture;
    /**
     * users and usersRelation are plain strings; any structure inside them is not parsed here.
     */
    private String users;
    private String usersRelation;
    private String video;
    private String zuozhe;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference change this
     * object's state.
     */
    public List<LRCDataBean> getLrcList() {
        return lrcList;
    }

    /**
     * Keeps the caller's list without copying, so later edits the caller makes to it show up here
     * too.
     */
    public void setLrcList(List<LRCDataBean> lrcList) {
        this.lrcList = lrcList;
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

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    public String getUsersRelation() {
        return usersRelation;
    }

    public void setUsersRelation(String usersRelation) {
        this.usersRelation = usersRelation;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getZuozhe() {
        return zuozhe;
    }

    public void setZuozhe(String zuozhe) {
        this.zuozhe = zuozhe;
    }
}
