/*
 * Holds an order's id, trade number and total exactly as set, with no checks.
 */
package com.example.yuwentianxia.data.gift;

import com.example.yuwentianxia.data.BaseBean;

public class GiftOrderMessageStructure extends BaseBean {
    private String id;    // order对应的id
    private String tradeNo;   // 交易号
    /**
     * tradeTotal is a double, so a total such as 19.9 is stored in binary floating point and may
     * need rounding before display or comparison.
     */
    private double tradeTotal;   // 订单总金额

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getTradeTotal() {
        return tradeTotal;
    }

    public void setTradeTotal(double tradeTotal) {
        this.tradeTotal = tradeTotal;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
