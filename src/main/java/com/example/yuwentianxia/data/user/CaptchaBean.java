/*
 * Overrides BaseBean's getRows with a String return type, so here rows is one text value and not a
 * list.
 */
package com.example.yuwentianxia.data.user;

import com.example.yuwentianxia.data.BaseBean;

public class CaptchaBean extends BaseBean {
    private String rows;

    @Override
    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }
}
