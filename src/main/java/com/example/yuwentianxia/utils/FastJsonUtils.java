/*
 * Thin wrappers over fastjson that turn a JSON string into one object of clazz, or a JSON array
 * into a list of them.
 */
package com.example.yuwentianxia.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * fastjson 解析工具
 */
public class FastJsonUtils {

    private FastJsonUtils() {
    }

    /**
     * json 字符串转对象
     */
    public static <T> T toBean(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /**
     * json 数组字符串转列表
     */
    public static <T> List<T> toList(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }
}
