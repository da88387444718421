/*
 * Pairs one time String with a list of ReportDetailListBean. The list is returned and stored by
 * reference, not copied.
 */
package com.example.yuwentianxia.data.user.sign;

import java.util.List;

public class ReportDetailMessageBean {
    private List<ReportDetailListBean> data;
    private String time;

    public List<ReportDetailListBean> getData() {
        return data;
    }

    public void setData(List<ReportDetailListBean> data) {
        this.data = data;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
