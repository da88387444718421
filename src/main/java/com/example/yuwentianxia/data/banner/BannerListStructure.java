/*
 * Response that carries a list of BannerRows in bannerRows, with its own getter and setter. Unlike
 * the sibling structures, it does not override getRows.
 */
package com.example.yuwentianxia.data.banner;

import com.example.yuwentianxia.data.BannerRows;
import com.example.yuwentianxia.data.BaseBean;

import java.util.List;

public class BannerListStructure extends BaseBean {
    private List<BannerRows> bannerRows;

    public List<BannerRows> getBannerRows() {
        return bannerRows;
    }

    public void setBannerRows(List<BannerRows> bannerRows) {
        this.bannerRows = bannerRows;
    }
}
