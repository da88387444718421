/*
 * Carries a single MyMassageBean as rows rather than a list, overriding getRows from BaseBean with
 * that type.
 */
package com.example.yuwentianxia.data.user;

import com.example.yuwentianxia.data.BaseBean;

public class MyMassagedetailStructure extends BaseBean {

    private MyMassageBean rows;

    @Override
    public MyMassageBean getRows() {
        return rows;
    }

    public void setRows(MyMassageBean rows) {
        this.rows = rows;
    }
}
