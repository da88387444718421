/*
 * Holds content and text strings plus a select flag that starts false until setSelect(true) is
 * called.
 */
package com.example.yuwentianxia.data.course.ziyuan;

public class ZiYuanLiZi {
    private String content;
    private String text;
    private boolean select;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * isSelect and the getSelect below both read the same field, so either name gives the
     * identical value.
     */
    public boolean isSelect() {
        return select;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
