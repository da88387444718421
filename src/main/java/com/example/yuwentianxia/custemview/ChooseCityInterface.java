package com.example.yuwentianxia.custemview;

/**
 * ChooseCityUtil 选好省市区后的回调
 */
public interface ChooseCityInterface {
    /**
     * @param newCityArray 选中的 {省, 市, 区}
     */
    void sure(String[] newCityArray);
}
