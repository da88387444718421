/*
 * BaseBean subclass that wraps one GiftXiangQing object, returned by getRow rather than as a list
 * through getRows.
 */
package com.example.yuwentianxia.data.gift;

import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.gift.model.GiftXiangQing;

public class GiftXiangQingDataStructure extends BaseBean {
    private GiftXiangQing row;

    public GiftXiangQing getRow() {
        return row;
    }

    public void setRow(GiftXiangQing row) {
        this.row = row;
    }
}
