/*
 * Groups an order id, an int state defaulting to 0 and a list of GiftOrderItemBean entries. The
 * list is stored and returned by reference, and this class gives state's values no meaning.
 */
package com.example.yuwentianxia.data.gift.model;

import java.util.List;

public class GiftOrderBean {
    private String id;
    private List<GiftOrderItemBean> list;
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<GiftOrderItemBean> getList() {
        return list;
    }

    public void setList(List<GiftOrderItemBean> list) {
        this.list = list;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
