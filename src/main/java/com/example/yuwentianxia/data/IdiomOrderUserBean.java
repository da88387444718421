/*
 * Holds a single goodsOrderId string, null until set, with a plain getter and setter.
 */
package com.example.yuwentianxia.data;

public class IdiomOrderUserBean {
    private String goodsOrderId;

    public String getGoodsOrderId() {
        return goodsOrderId;
    }

    public void setGoodsOrderId(String goodsOrderId) {
        this.goodsOrderId = goodsOrderId;
    }
}
