/*
 * Wraps only a rows list and does not extend BaseBean, so it has no success or error fields.
 */
package com.example.yuwentianxia.data;

import java.util.List;

public class SearchBeanStructure {
    private List<SearchBean> rows;

    public List<SearchBean> getRows() {
        return rows;
    }

    public void setRows(List<SearchBean> rows) {
        this.rows = rows;
    }
}
