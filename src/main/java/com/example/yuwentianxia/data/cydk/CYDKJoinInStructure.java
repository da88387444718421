/*
 * Typed BaseBean subclass whose overriding getRows returns a single CYDKJoinInDataBean held in its
 * own field, not a list.
 */
package com.example.yuwentianxia.data.cydk;

import com.example.yuwentianxia.data.BaseBean;

public class CYDKJoinInStructure extends BaseBean {

    private CYDKJoinInDataBean rows;

    @Override
    public CYDKJoinInDataBean getRows() {
        return rows;
    }

    public void setRows(CYDKJoinInDataBean rows) {
        this.rows = rows;
    }
}
