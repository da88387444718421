/*
 * BaseBean subclass that holds FindClassTaskBean rows, returned typed and uncopied by its getRows
 * override.
 */
package com.example.yuwentianxia.data.group;

import com.example.yuwentianxia.data.BaseBean;

import java.util.List;

public class FindClassTaskStructure extends BaseBean{
    private List<FindClassTaskBean> rows;

    @Override
    public List<FindClassTaskBean> getRows() {
        return rows;
    }

    public void setRows(List<FindClassTaskBean> rows) {
        this.rows = rows;
    }
}
