/*
 * Three String fields, which are a subset of ReportDetailListBean's fields. startDate is text, so
 * it has to be parsed before any date arithmetic.
 */
package com.example.yuwentianxia.data.user;

public class ReportCurrentBean {
    private String modelName;
    private String productName;
    private String startDate;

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
}
