/*
 * Adds one String money field to BaseBean. It does not override getRows, so the rows come from
 * BaseBean unchanged.
 */
package com.example.yuwentianxia.data.user;

import com.example.yuwentianxia.data.BaseBean;

public class GoldDetailStructure extends BaseBean {
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
