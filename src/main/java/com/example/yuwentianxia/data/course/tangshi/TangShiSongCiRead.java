/*
 * Holds an id, a name and a text string with plain accessors; all three read null until set, and
 * nothing here validates or trims them.
 */
package com.example.yuwentianxia.data.course.tangshi;

public class TangShiSongCiRead {
    private String id;
    private String name;
    private String text;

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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
