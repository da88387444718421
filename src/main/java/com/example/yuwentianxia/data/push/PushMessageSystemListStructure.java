/*
 * Carries a list of PushMessageSystemBean items in rows; getRows overrides the BaseBean method
 * with this list type and returns null until setRows is called.
 */
package com.example.yuwentianxia.data.push;

import com.example.yuwentianxia.data.BaseBean;

import java.util.List;

public class PushMessageSystemListStructure extends BaseBean {
    private List<PushMessageSystemBean> rows;

    @Override
    public List<PushMessageSystemBean> getRows() {
        return rows;
    }

    public void setRows(List<PushMessageSystemBean> rows) {
        this.rows = rows;
    }
}
