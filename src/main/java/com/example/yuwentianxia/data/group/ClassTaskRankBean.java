/*
 * Four String fields for one rank entry, with no behaviour. countUser is text, so sorting on it
 * compares characters and not numbers: "9" sorts after "10". Parse it first to rank by value.
 */
package com.example.yuwentianxia.data.group;

public class ClassTaskRankBean {
    private String countUser;
    private String userAware;
    private String userName;
    private String userPicture;

    public String getCountUser() {
        return countUser;
    }

    public void setCountUser(String countUser) {
        this.countUser = countUser;
    }

    public String getUserAware() {
        return userAware;
    }

    public void setUserAware(String userAware) {
        this.userAware = userAware;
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
