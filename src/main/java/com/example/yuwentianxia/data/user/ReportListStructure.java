/*
 * Carries a ReportDetailStructureBean as rows, overriding getRows from BaseBean so callers reach
 * planList through getRows().getPlanList().
 */
package com.example.yuwentianxia.data.user;

import com.example.yuwentianxia.data.BaseBean;

public class ReportListStructure extends BaseBean {

    private ReportDetailStructureBean rows;

    @Override
    public ReportDetailStructureBean getRows() {
        return rows;
    }

    public void setRows(ReportDetailStructureBean rows) {
        this.rows = rows;
    }
}
