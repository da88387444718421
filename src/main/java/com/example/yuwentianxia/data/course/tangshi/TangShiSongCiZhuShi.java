/*
 * Holds a text string keyed by an id, both null until set, with plain accessors and no logic.
 */
package com.example.yuwentianxia.data.course.tangshi;

public class TangShiSongCiZhuShi {
    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
