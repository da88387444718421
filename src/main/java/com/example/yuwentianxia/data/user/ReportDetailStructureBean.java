/*
 * Wraps the list of ReportDetailBean plan entries; being Serializable, the list and each element
 * are serialized together with it.
 */
package com.example.yuwentianxia.data.user;

import java.io.Serializable;
import java.util.List;

public class ReportDetailStructureBean implements Serializable {

    private List< ReportDetailBean> planList;

    public List<ReportDetailBean> getPlanList() {
        return planList;
    }

    public void setPlanList(List<ReportDetailBean> planList) {
        this.planList = planList;
    }

}
