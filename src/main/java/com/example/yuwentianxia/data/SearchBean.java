/*
 * Holds one search result as six String fields with plain accessors and no logic. Besides its own
 * id, name and picture, it carries modelId, modelName and productId as separate values, so nothing
 * here keeps modelId and modelName consistent; every field reads null until set.
 */
package com.example.yuwentianxia.data;

public class SearchBean {
    private String id;
    private String modelId;
    private String modelName;
    private String name;
    private String picture;
    private String productId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
