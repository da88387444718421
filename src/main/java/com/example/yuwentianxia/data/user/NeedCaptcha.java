/*
 * Overrides BaseBean's getRows with a boxed Boolean. A null value throws NullPointerException if
 * it is unboxed into a boolean, so check for null first.
 */
package com.example.yuwentianxia.data.user;

import com.example.yuwentianxia.data.BaseBean;

public class NeedCaptcha extends BaseBean {
    private Boolean rows;

    @Override
    public Boolean getRows() {
        return rows;
    }

    public void setRows(Boolean rows) {
        this.rows = rows;
    }
}
