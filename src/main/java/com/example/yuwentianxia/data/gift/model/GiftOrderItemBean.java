/*
 * Holds giftId, giftName, num, picture and price as strings for one element of GiftOrderBean's
 * list.
 */
package com.example.yuwentianxia.data.gift.model;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so Java derives one from the class
 * shape. Adding, removing or retyping a field changes that value and stops instances serialized
 * before the change from being read back.
 */
public class GiftOrderItemBean implements Serializable {
    private String giftId;
    private String giftName;
    private String num;
    private String picture;
    private String price;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
