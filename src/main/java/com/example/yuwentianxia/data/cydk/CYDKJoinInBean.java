/*
 * Bundles user fields (userId, userName, userPicture, userAddress), answer fields (userAnswer,
 * files, fileType, questionName, grade, addTime, id) and reaction fields (comments, goods,
 * goodFlag). JRDKUserAnswerDateList holds a list of these. Every field is set and read
 * independently, and nothing here keeps the lists and the flag in step with each other.
 */
package com.example.yuwentianxia.data.cydk;

import java.util.List;

public class CYDKJoinInBean {
    private String addTime;
    /**
     * The list getters return the stored reference itself, so callers that modify comments, files
     * or goods change this object's contents. Each list is null until it is set.
     */
    private List<CYDKComments> comments;
    /**
     * A single fileType string sits beside the whole files list here. CYDKJoinInDataBean holds a
     * fileTypes list instead.
     */
    private String fileType;
    private List<String> files;
    /**
     * goodFlag is an int defaulting to 0, stored apart from the goods list, so updating one does
     * not update the other.
     */
    private int goodFlag;
    private List<CYDKGoods> goods;
    private String grade;
    private String id;
    private String questionName;
    private String userAddress;
    private String userAnswer;
    private String userId;
    private String userName;
    private String userPicture;

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public List<CYDKComments> getComments() {
        return comments;
    }

    public void setComments(List<CYDKComments> comments) {
        this.comments = comments;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public int getGoodFlag() {
        return goodFlag;
    }

    public void setGoodFlag(int goodFlag) {
        this.goodFlag = goodFlag;
    }

    public List<CYDKGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<CYDKGoods> goods) {
        this.goods = goods;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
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
}
