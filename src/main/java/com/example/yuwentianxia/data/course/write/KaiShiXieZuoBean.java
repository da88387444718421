/*
 * Carries four strings, id, name, picture and timu, with no logic between them. Each getter
 * returns exactly what its setter last stored, or null if that setter was never called.
 */
package com.example.yuwentianxia.data.course.write;

public class KaiShiXieZuoBean {
    private String id;
    private String name;
    private String picture;
    private String timu;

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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getTimu() {
        return timu;
    }

    public void setTimu(String timu) {
        this.timu = timu;
    }
}
