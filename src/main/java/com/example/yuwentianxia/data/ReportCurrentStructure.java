/*
 * Narrows the envelope's rows to a list of ReportCurrentBean.
 */
package com.example.yuwentianxia.data;

import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.user.ReportCurrentBean;

import java.util.List;

public class ReportCurrentStructure extends BaseBean {
    /**
     * Hides BaseBean's own rows; getRows returns only this field, while the inherited
     * setRows(Object) still writes the parent's field.
     */
    private List<ReportCurrentBean> rows;

    @Override
    public List<ReportCurrentBean> getRows() {
        return rows;
    }

    public void setRows(List<ReportCurrentBean> rows) {
        this.rows = rows;
    }
}
