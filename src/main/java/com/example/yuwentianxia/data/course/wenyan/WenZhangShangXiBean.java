/*
 * Holds two strings, an id and timu, each read and written through a plain getter and setter pair
 * with no checks.
 */
package com.example.yuwentianxia.data.course.wenyan;

public class WenZhangShangXiBean {
    private String id;
    private String timu;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTimu() {
        return timu;
    }

    public void setTimu(String timu) {
        this.timu = timu;
    }
}
