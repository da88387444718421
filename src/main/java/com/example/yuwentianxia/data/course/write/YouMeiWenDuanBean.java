/*
 * Stores six independent strings, haoci, haoduan, haoju, id, name and picture, each behind a
 * getter and setter with no validation or defaults. Nothing links the fields to one another, so
 * setting one never changes another, and any field not yet set reads back as null.
 */
package com.example.yuwentianxia.data.course.write;

public class YouMeiWenDuanBean {
    private String haoci;
    private String haoduan;
    private String haoju;
    private String id;
    private String name;
    private String picture;

    public String getHaoci() {
        return haoci;
    }

    public void setHaoci(String haoci) {
        this.haoci = haoci;
    }

    public String getHaoduan() {
        return haoduan;
    }

    public void setHaoduan(String haoduan) {
        this.haoduan = haoduan;
    }

    public String getHaoju() {
        return haoju;
    }

    public void setHaoju(String haoju) {
        this.haoju = haoju;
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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
