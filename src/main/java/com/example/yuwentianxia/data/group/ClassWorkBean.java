/*
 * Three String fields with no behaviour. Because time is text, comparing two values orders them by
 * characters, not by moment.
 */
package com.example.yuwentianxia.data.group;

public class ClassWorkBean {
    private String id;
    private String name;
    private String time;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
