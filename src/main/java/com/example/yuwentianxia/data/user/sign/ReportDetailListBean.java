/*
 * Six String fields, which include every field of ReportCurrentBean plus contentName, endDate and
 * stat. startDate and endDate are text, so ordering them needs parsing as dates unless a
 * fixed-width format makes text order match date order.
 */
package com.example.yuwentianxia.data.user.sign;

public class ReportDetailListBean {
    private String contentName;
    private String endDate;
    private String modelName;
    private String productName;
    private String startDate;
    private String stat;

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStat() {
        return stat;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }
}
