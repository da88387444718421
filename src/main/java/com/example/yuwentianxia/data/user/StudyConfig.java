/*
 * Holds three Strings: playTime, v1 and v2. playTime is text, so it must be parsed before it can
 * be used as a number.
 */
package com.example.yuwentianxia.data.user;

public class StudyConfig {
    private String playTime;
    private String v1;
    private String v2;

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public String getV1() {
        return v1;
    }

    public void setV1(String v1) {
        this.v1 = v1;
    }

    public String getV2() {
        return v2;
    }

    public void setV2(String v2) {
        this.v2 = v2;
    }
}
