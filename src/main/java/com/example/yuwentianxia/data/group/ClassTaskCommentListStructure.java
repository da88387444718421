/*
 * Types BaseBean's rows as a List<ClassCommentsMore> through the overriding getter; the list is
 * null until setRows supplies one.
 */
package com.example.yuwentianxia.data.group;

import com.example.yuwentianxia.data.BaseBean;

import java.util.List;

public class ClassTaskCommentListStructure extends BaseBean {
    private List<ClassCommentsMore> rows;

    @Override
    public List<ClassCommentsMore> getRows() {
        return rows;
    }

    public void setRows(List<ClassCommentsMore> rows) {
        this.rows = rows;
    }
}
