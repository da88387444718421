/*
 * Wraps a response whose rows is a single IdiomMainMessageBean, overriding the inherited getRows
 * to return that type.
 */
package com.example.yuwentianxia.data;

public class IdiomMainMessage extends BaseBean {
    private IdiomMainMessageBean rows;

    @Override
    public IdiomMainMessageBean getRows() {
        return rows;
    }

    public void setRows(IdiomMainMessageBean rows) {
        this.rows = rows;
    }
}
