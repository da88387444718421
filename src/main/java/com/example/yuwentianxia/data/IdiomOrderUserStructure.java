/*
 * Response wrapper whose rows is one IdiomOrderUserBean, exposed through an overridden getRows
 * typed to match.
 */
package com.example.yuwentianxia.data;

public class IdiomOrderUserStructure  extends BaseBean {

    private IdiomOrderUserBean rows;

    @Override
    public IdiomOrderUserBean getRows() {
        return rows;
    }

    public void setRows(IdiomOrderUserBean rows) {
        this.rows = rows;
    }
}
