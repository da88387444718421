/*
 * Extends BaseBean with one content string, exposed through a getter and setter and null until
 * set.
 */
package com.example.yuwentianxia.data.group;

import com.example.yuwentianxia.data.BaseBean;

public class ClassNoticeDetail extends BaseBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
