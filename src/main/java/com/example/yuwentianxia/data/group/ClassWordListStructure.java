/*
 * Adds an int count next to typed rows of ClassWorkBean. Nothing here keeps count equal to
 * rows.size(), so the two can disagree, and count reads 0 until it is set.
 */
package com.example.yuwentianxia.data.group;

import com.example.yuwentianxia.data.BaseBean;

import java.util.List;

public class ClassWordListStructure extends BaseBean {
    private int count;
    private List<ClassWorkBean> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public List<ClassWorkBean> getRows() {
        return rows;
    }

    public void setRows(List<ClassWorkBean> rows) {
        this.rows = rows;
    }
}
