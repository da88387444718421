/*
 * BaseBean subclass that holds a list of ClassXueXiDongTaiList rows, returned typed by its getRows
 * override.
 */
package com.example.yuwentianxia.data.group;

import com.example.yuwentianxia.data.BaseBean;

import java.util.List;

public class ClassXueXiDongTaiListStructure extends BaseBean {
    private List<ClassXueXiDongTaiList> rows;

    @Override
    public List<ClassXueXiDongTaiList> getRows() {
        return rows;
    }

    public void setRows(List<ClassXueXiDongTaiList> rows) {
        this.rows = rows;
    }
}
