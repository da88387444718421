/*
 * BaseBean subclass whose overriding getRows returns a single JRDKUserAnswerDateList held in its
 * own private field, or null until setRows is called.
 */
package com.example.yuwentianxia.data.cydk;

import com.example.yuwentianxia.data.BaseBean;

public class JRDKUserAnswerDateListStructure extends BaseBean {

    private JRDKUserAnswerDateList rows;

    @Override
    public JRDKUserAnswerDateList getRows() {
        return rows;
    }

    public void setRows(JRDKUserAnswerDateList rows) {
        this.rows = rows;
    }
}
