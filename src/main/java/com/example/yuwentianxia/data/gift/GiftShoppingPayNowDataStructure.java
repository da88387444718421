/*
 * Extends BaseBean with an orderId string and a needPay flag.
 */
package com.example.yuwentianxia.data.gift;

import com.example.yuwentianxia.data.BaseBean;

public class GiftShoppingPayNowDataStructure extends BaseBean {
    private boolean needPay;
    private String orderId;

    /**
     * This boolean getter uses the get prefix, not is. needPay stays false until setNeedPay(true)
     * runs.
     */
    public boolean getNeedPay() {
        return needPay;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
