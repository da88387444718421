/*
 * Holds dikou, id, name, ordered, picture and price, all as strings behind plain getters and
 * setters with no validation.
 */
package com.example.yuwentianxia.data.gift;

public class GiftListBean {
    private String dikou;
    private String id;
    private String name;
    private String ordered;
    private String picture;
    /**
     * price is text, not a number, so callers that total or compare prices must parse it. They
     * must also handle null, which is what an unset field returns.
     */
    private String price;

    public String getDikou() {
        return dikou;
    }

    public void setDikou(String dikou) {
        this.dikou = dikou;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrdered() {
        return ordered;
    }

    public void setOrdered(String ordered) {
        this.ordered = ordered;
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
