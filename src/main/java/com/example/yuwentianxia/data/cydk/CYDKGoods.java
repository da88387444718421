/*
 * Element type of the goods lists in both join-in beans, holding only a userName string.
 */
package com.example.yuwentianxia.data.cydk;

public class CYDKGoods {
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
