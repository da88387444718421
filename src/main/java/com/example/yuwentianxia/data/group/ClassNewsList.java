/*
 * Plain holder for one news entry, built empty or through one of two four-argument constructors
 * that differ only in how the avatar is given.
 */
package com.example.yuwentianxia.data.group;

public class ClassNewsList {
    private String title;//标题
    private String remind;//简介
    private String date;//更新时间
    private int headimg;//头像
    private String headimg_url;//头像url

    public ClassNewsList() {
    }

    /**
     * Java picks this overload when the fourth argument is an int; headimg_url then stays null.
     */
    public ClassNewsList(String title, String remind, String date, int headimg) {
        this.title = title;
        this.remind = remind;
        this.date = date;
        this.headimg = headimg;
    }

    /**
     * Java picks this overload for a String fourth argument, including a literal null, since null
     * cannot convert to int; headimg then stays 0.
     */
    public ClassNewsList(String title, String remind, String date, String headimg_url) {
        this.title = title;
        this.remind = remind;
        this.date = date;
        this.headimg_url = headimg_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHeadimg_url() {
        return headimg_url;
    }

    public void setHeadimg_url(String headimg_url) {
        this.headimg_url = headimg_url;
    }

    public int getHeadimg() {
        return headimg;
    }

    public void setHeadimg(int headimg) {
        this.headimg = headimg;
    }
}
