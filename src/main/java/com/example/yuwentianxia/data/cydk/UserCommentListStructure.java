/*
 * BaseBean subclass whose getRows override returns the CYDKComments list stored by setRows, kept
 * by reference and null until set.
 */
package com.example.yuwentianxia.data.cydk;

import com.example.yuwentianxia.data.BaseBean;

import java.util.List;

public class UserCommentListStructure extends BaseBean {

    private List<CYDKComments> rows;

    @Override
    public List<CYDKComments> getRows() {
        return rows;
    }

    public void setRows(List<CYDKComments> rows) {
        this.rows = rows;
    }
}
