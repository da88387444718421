/*
 * Holds flag, id, name, noticeName, time and className. flag is an int and the rest are strings,
 * all through plain accessors.
 */
package com.example.yuwentianxia.data.group;

public class ClassNoticeList {
    /**
     * flag defaults to 0 and is not range-checked. name, noticeName and className are three
     * separate strings, so setting one never fills the others.
     */
    private int flag;
    private String id;
    private String name;
    private String noticeName;
    private String time;
    private String className;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNoticeName() {
        return noticeName;
    }

    public void setNoticeName(String noticeName) {
        this.noticeName = noticeName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
