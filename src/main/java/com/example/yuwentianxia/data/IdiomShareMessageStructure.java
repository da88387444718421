/*
 * Holds one IdiomShareMessage as rows and returns it through the overridden getRows with that
 * exact type.
 */
package com.example.yuwentianxia.data;

public class IdiomShareMessageStructure extends BaseBean {
    private IdiomShareMessage rows;

    @Override
    public IdiomShareMessage getRows() {
        return rows;
    }

    public void setRows(IdiomShareMessage rows) {
        this.rows = rows;
    }
}
