/*
 * Holds answer data similar to CYDKJoinInBean but under different names and shapes. It uses
 * address, answer and time in place of the user-prefixed names, and a fileTypes list rather than
 * one fileType string. It has no id, userId, questionName or grade.
 */
package com.example.yuwentianxia.data.cydk;

import java.util.List;

public class CYDKJoinInDataBean {
    private String address;
    private String answer;
    private List<CYDKComments> comments;
    /**
     * fileTypes and files are separate lists, and nothing here keeps their lengths equal, so code
     * pairing them by index must check both sizes.
     */
    private List<String> fileTypes;
    private List<String> files;
    /**
     * goodFlag defaults to 0 and is independent of the goods list. Like comments, that list is
     * returned by reference and is null until set.
     */
    private int goodFlag;
    private List<CYDKGoods> goods;
    private String time;
    private String userName;
    private String userPicture;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<CYDKComments> getComments() {
        return comments;
    }

    public void setComments(List<CYDKComments> comments) {
        this.comments = comments;
    }

    public List<String> getFileTypes() {
        return fileTypes;
    }

    public void setFileTypes(List<String> fileTypes) {
        this.fileTypes = fileTypes;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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
