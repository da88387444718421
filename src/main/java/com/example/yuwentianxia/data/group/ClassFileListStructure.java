/*
 * Extends BaseBean and overrides its getRows() with a covariantly typed list of ClassFileListBean,
 * held in this class's own field.
 */
package com.example.yuwentianxia.data.group;

import com.example.yuwentianxia.data.BaseBean;

import java.util.List;

public class ClassFileListStructure extends BaseBean {
    private List<ClassFileListBean> rows;

    @Override
    public List<ClassFileListBean> getRows() {
        return rows;
    }

    public void setRows(List<ClassFileListBean> rows) {
        this.rows = rows;
    }
}
