/*
 * BaseBean subclass that pairs a typed list of GiftDetailBean rows with three account figures;
 * accessors store and return values unchanged.
 */
package com.example.yuwentianxia.data.gift;

import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.gift.model.GiftDetailBean;

import java.util.List;

public class GiftDetailStructure extends BaseBean {
    /**
     * allDeduction and user_gold are ints that read 0 until set, while deduction_price is a
     * double, so an amount such as 0.1 carries binary rounding.
     */
    private int allDeduction;//所有可以用的文香咨询卷
    private double deduction_price;//抵扣价格
    private int user_gold;//用户现有币

    private List<GiftDetailBean> rows;

    public int getAllDeduction() {
        return allDeduction;
    }

    public void setAllDeduction(int allDeduction) {
        this.allDeduction = allDeduction;
    }

    public double getDeduction_price() {
        return deduction_price;
    }

    public void setDeduction_price(double deduction_price) {
        this.deduction_price = deduction_price;
    }

    public int getUser_gold() {
        return user_gold;
    }

    public void setUser_gold(int user_gold) {
        this.user_gold = user_gold;
    }

    @Override
    public List<GiftDetailBean> getRows() {
        return rows;
    }

    public void setRows(List<GiftDetailBean> rows) {
        this.rows = rows;
    }
}
