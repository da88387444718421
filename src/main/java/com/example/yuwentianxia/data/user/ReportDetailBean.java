/*
 * Holds one plan entry of a report as twelve string fields, each with a plain getter and setter
 * that does no checking or conversion. It implements Serializable, so instances can be written
 * with Java serialization, and it is the element type of planList in ReportDetailStructureBean.
 */
package com.example.yuwentianxia.data.user;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it and makes previously serialized instances fail to load.
 */
public class ReportDetailBean implements Serializable {

    private String modelName;
    private String periodId;
    private String unit;
    private String gradeId;
    /**
     * Count-like values such as this and requiredCount are kept as strings, so callers must parse
     * them before any arithmetic and handle null or non-numeric text.
     */
    private String userCount;
    private String modelId;
    private String requiredCount;
    private String modelValue;
    private String interval;
    private String id;
    private String order;
    private String modelIcon;


    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getPeriodId() {
        return periodId;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getRequiredCount() {
        return requiredCount;
    }

    public void setRequiredCount(String requiredCount) {
        this.requiredCount = requiredCount;
    }

    public String getModelValue() {
        return modelValue;
    }

    public void setModelValue(String modelValue) {
        this.modelValue = modelValue;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getModelIcon() {
        return modelIcon;
    }

    public void setModelIcon(String modelIcon) {
        this.modelIcon = modelIcon;
    }
}
