/*
 * BaseBean subclass that keeps GiftOrderBean rows in a field named orders, which getRows and
 * setRows read and write.
 */
package com.example.yuwentianxia.data.gift;

import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.gift.model.GiftOrderBean;

import java.util.List;

public class GiftOrderListStructure extends BaseBean{
    /**
     * orders has package access, so classes in the same package can reach it without going through
     * the accessors.
     */
    List<GiftOrderBean> orders;

    @Override
    public List<GiftOrderBean> getRows() {
        return orders;
    }

    public void setRows(List<GiftOrderBean> orders) {
        this.orders = orders;
    }
}
