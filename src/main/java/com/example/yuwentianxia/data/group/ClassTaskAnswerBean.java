/*
 * Plain data holder for one answer to a class task, read and written only through its getters and
 * setters, with no checks or derived values. It holds numbers, text, two lists and several int
 * flags. Three count-like values use different types: commentCount and shareCount are Strings and
 * goodCount is an int. Because the class is Serializable, its whole object graph, including the
 * comment list, goes through Java serialization together.
 */
package com.example.yuwentianxia.data.group;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every non-transient field's runtime object to be serializable, so
 * serializing throws NotSerializableException unless the ClassComments elements and both list
 * implementations are serializable. With no serialVersionUID declared, the id is computed from the
 * class shape, so adding or removing a field stops older serialized forms from being read back.
 */
public class ClassTaskAnswerBean implements Serializable {
    /**
     * Stored as text, so any arithmetic needs parsing: "12" gives 12 through Integer.parseInt, but
     * null or non-digit text throws.
     */
    private String commentCount;
    /**
     * The getter hands out this same list reference, so a caller that edits the list changes the
     * bean's contents as well.
     */
    private List<ClassComments> comments;
    /**
     * A primitive int reads as 0 until it is set, unlike the String and List fields, which start
     * as null.
     */
    private int goodCount;
    private int goodFlag;
    private String id;
    private int isPlay;
    private String shareCount;
    private String taskName;
    private int teacherFlag;
    private String time;
    private int userAudioTime;
    private String userContent;
    /**
     * The setter stores the caller's list as is, without a copy, so later changes made through
     * that list show up here.
     */
    private List<String> userFile;
    private String userFileType;
    private String userId;
    private String userName;
    private String userPicture;
    private String userVideoPicture;

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public List<ClassComments> getComments() {
        return comments;
    }

    public void setComments(List<ClassComments> comments) {
        this.comments = comments;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public int getGoodFlag() {
        return goodFlag;
    }

    public void setGoodFlag(int goodFlag) {
        this.goodFlag = goodFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(int isPlay) {
        this.isPlay = isPlay;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getTeacherFlag() {
        return teacherFlag;
    }

    public void setTeacherFlag(int teacherFlag) {
        this.teacherFlag = teacherFlag;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getUserAudioTime() {
        return userAudioTime;
    }

    public void setUserAudioTime(int userAudioTime) {
        this.userAudioTime = userAudioTime;
    }

    public String getUserContent() {
        return userContent;
    }

    public void setUserContent(String userContent) {
        this.userContent = userContent;
    }

    public List<String> getUserFile() {
        return userFile;
    }

    public void setUserFile(List<String> userFile) {
        this.userFile = userFile;
    }

    public String getUserFileType() {
        return userFileType;
    }

    public void setUserFileType(String userFileType) {
        this.userFileType = userFileType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }

    public String getUserVideoPicture() {
        return userVideoPicture;
    }

    public void setUserVideoPicture(String userVideoPicture) {
        this.userVideoPicture = userVideoPicture;
    }
}
