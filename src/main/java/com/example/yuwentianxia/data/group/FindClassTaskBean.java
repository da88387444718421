/*
 * Four String fields and an int status, with no behaviour. Unlike the Strings, which start as
 * null, status reads 0 until setStatus is called, so 0 cannot tell "never set" apart from a real
 * value of 0.
 */
package com.example.yuwentianxia.data.group;

public class FindClassTaskBean {
    private String id;
    private String name;
    private String require;
    private String reward;
    private int status;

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

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
