/*
 * Holds one review entry as four String fields, each with a getter and setter and no logic; score
 * is kept as text, so any arithmetic or sorting on it needs parsing first, and every field reads
 * null until set.
 */
package com.example.yuwentianxia.data;

public class CoursePingLunBean {
    private String content;
    private String score;
    private String user_name;
    private String user_picture;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_picture() {
        return user_picture;
    }

    public void setUser_picture(String user_picture) {
        this.user_picture = user_picture;
    }
}
