/*
 * Response whose rows is a single String, returned by the overridden getRows.
 */
package com.example.yuwentianxia.data;

public class PayAlipayDetailStructure extends BaseBean {
    private String rows;

    @Override
    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }
}
