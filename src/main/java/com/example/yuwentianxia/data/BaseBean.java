/*
 * Wraps each response in a generic envelope whose payload type T is fixed by the caller or by a
 * subclass; the class only stores and returns values and checks nothing across fields.
 */
package com.example.yuwentianxia.data;

/**
 * 接口返回的外层：success、error、errorCode（1005 过期、1006、1007 重新登录，见 BaseSubscriber）、rows 数据，
 * 以及个别接口带的 order、shengciCount、total。
 */
public class BaseBean<T> {
    private boolean success;
    private String error;
    /**
     * Reads 0 when never set, so a 0 here cannot be told apart from an absent code.
     */
    private int errorCode;
    /**
     * Null until set; subclasses that extend the raw BaseBean see this as a plain Object.
     */
    private T rows;
    private String order;
    private int shengciCount;
    private int total;

    /**
     * Returns a boxed Boolean made from the primitive field, so the result is never null and is
     * false until set.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public T getRows() {
        return rows;
    }

    public void setRows(T rows) {
        this.rows = rows;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getShengciCount() {
        return shengciCount;
    }

    public void setShengciCount(int shengciCount) {
        this.shengciCount = shengciCount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
