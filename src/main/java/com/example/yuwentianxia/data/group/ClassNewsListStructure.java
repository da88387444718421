/*
 * BaseBean subclass whose getRows override returns a single ClassNewsList, not a list, held in a
 * public field.
 */
package com.example.yuwentianxia.data.group;

import com.example.yuwentianxia.data.BaseBean;

public class ClassNewsListStructure extends BaseBean {
    public ClassNewsList rows;

    @Override
    public ClassNewsList getRows() {
        return rows;
    }

    public void setRows(ClassNewsList rows) {
        this.rows = rows;
    }
}
