/*
 * Holds one reading entry as five strings, catalog, content, id, name and voice, each with a plain
 * getter and setter and no logic. catalog is kept as a single string, so any structure within it
 * is left for callers to parse; every field reads null until set.
 */
package com.example.yuwentianxia.data.course.wenyan;

public class WenYanRead {
    private String catalog;
    private String content;
    private String id;
    private String name;
    private String voice;

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }
}
