/*
 * Typed BaseBean subclass whose getRows override narrows the return type to the CYDKTopicBean list
 * stored by setRows, or null before then.
 */
package com.example.yuwentianxia.data.cydk;

import com.example.yuwentianxia.data.BaseBean;

import java.util.List;

public class CYDKTopicListStructure extends BaseBean {

    private List<CYDKTopicBean> rows;

    @Override
    public List<CYDKTopicBean> getRows() {
        return rows;
    }

    public void setRows(List<CYDKTopicBean> rows) {
        this.rows = rows;
    }
}
