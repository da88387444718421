/*
 * Holds eight string fields with plain getters and setters and no logic. Numeric-looking values
 * such as price, count and userGoldCount are all kept as text.
 */
package com.example.yuwentianxia.data.gift.model;

/**
 * 礼品详情（getGiftXiangQing 的 row），GiftMainActivity 显示并带入 GiftOrderActivity。
 */
public class GiftXiangQing {
    private String name;
    private String picture;
    private String price;
    private String content;
    private String count;
    /**
     * The two per-gift maximums are stored separately from price and userGoldCount, and nothing
     * here compares them. Any cap of one value by another must be worked out by the caller after
     * parsing each string.
     */
    private String maxDeductionPricePerGift;
    private String maxDeductionGoldsPerGift;
    /**
     * Unset fields read as null, so code that parses them, for example with Integer.parseInt, must
     * guard against null and non-numeric text to avoid a NumberFormatException.
     */
    private String userGoldCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getMaxDeductionPricePerGift() {
        return maxDeductionPricePerGift;
    }

    public void setMaxDeductionPricePerGift(String maxDeductionPricePerGift) {
        this.maxDeductionPricePerGift = maxDeductionPricePerGift;
    }

    public String getMaxDeductionGoldsPerGift() {
        return maxDeductionGoldsPerGift;
    }

    public void setMaxDeductionGoldsPerGift(String maxDeductionGoldsPerGift) {
        this.maxDeductionGoldsPerGift = maxDeductionGoldsPerGift;
    }

    public String getUserGoldCount() {
        return userGoldCount;
    }

    public void setUserGoldCount(String userGoldCount) {
        this.userGoldCount = userGoldCount;
    }
}
