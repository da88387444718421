/*
 * Wraps a list of HuoDongList entries as rows, overriding BaseBean's getRows with this narrower
 * list type.
 */
package com.example.yuwentianxia.data.huodong;

import com.example.yuwentianxia.data.BaseBean;

import java.util.List;

public class HuoDongListStructure extends BaseBean {
    private List<HuoDongList> rows;

    @Override
    public List<HuoDongList> getRows() {
        return rows;
    }

    public void setRows(List<HuoDongList> rows) {
        this.rows = rows;
    }


}
