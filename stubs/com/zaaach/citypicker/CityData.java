/*
 * Stands in for the CityPicker library (com.zaaach.citypicker), which no registry here serves.
 * A small replacement written from the app's call sites.
 */
package com.zaaach.citypicker;

import com.zaaach.citypicker.model.City;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities the picker lists: a handful of provinces with a few cities each, one
 * "province,city,code" line per city (codes are the administrative division codes).
 */
final class CityData {
    private static final String DATA = ""
            + "北京市,北京,110100\n"
            + "上海市,上海,310100\n"
            + "天津市,天津,120100\n"
            + "重庆市,重庆,500100\n"
            + "广东省,广州,440100\n"
            + "广东省,深圳,440300\n"
            + "广东省,珠海,440400\n"
            + "江苏省,南京,320100\n"
            + "江苏省,无锡,320200\n"
            + "江苏省,苏州,320500\n"
            + "浙江省,杭州,330100\n"
            + "浙江省,宁波,330200\n"
            + "浙江省,温州,330300\n"
            + "山东省,济南,370100\n"
            + "山东省,青岛,370200\n"
            + "湖北省,武汉,420100\n"
            + "湖北省,宜昌,420500\n"
            + "四川省,成都,510100\n"
            + "四川省,绵阳,510700\n"
            + "陕西省,西安,610100\n";

    private CityData() {
    }

    static List<City> cities() {
        List<City> list = new ArrayList<>();
        for (String line : DATA.split("\n")) {
            String[] parts = line.split(",");
            if (parts.length == 3) {
                list.add(new City(parts[1], parts[0], parts[2]));
            }
        }
        return list;
    }
}
