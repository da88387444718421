/*
 * Narrows BaseBean's rows to a list of MyTestDateBean.
 */
package com.example.yuwentianxia.data.group;

import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.test.MyTestDateBean;

import java.util.List;

public class CeShiQuestionListStructure extends BaseBean {
    private List<MyTestDateBean> rows;

    @Override
    public List<MyTestDateBean> getRows() {
        return rows;
    }

    public void setRows(List<MyTestDateBean> rows) {
        this.rows = rows;
    }
}
