/*
 * BaseBean subclass that holds ShareStudyList rows, returned as the stored list by its getRows
 * override.
 */
package com.example.yuwentianxia.data.group;

import com.example.yuwentianxia.data.BaseBean;

import java.util.List;

public class ShareStudyListStructure extends BaseBean {

    private List<ShareStudyList> rows;

    @Override
    public List<ShareStudyList> getRows() {
        return rows;
    }

    public void setRows(List<ShareStudyList> rows) {
        this.rows = rows;
    }
}
