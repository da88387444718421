/*
 * Carries a list of MainDt items in rows, narrowing the return type of the getRows it overrides
 * from BaseBean.
 */
package com.example.yuwentianxia.data.message;

import com.example.yuwentianxia.data.BaseBean;

import java.util.List;

public class DtListStructure extends BaseBean {
    private List<MainDt> rows;

    @Override
    public List<MainDt> getRows() {
        return rows;
    }

    public void setRows(List<MainDt> rows) {
        this.rows = rows;
    }


}
