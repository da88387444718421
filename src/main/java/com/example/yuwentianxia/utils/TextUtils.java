/*
 * isChinese returns true only when every char lies in U+4E00 to U+9FA5, so digits, punctuation or
 * spaces make it false. Example: "语文" is true and "语文1" is false.
 */
package com.example.yuwentianxia.utils;

/**
 * 文本工具（不同于 android.text.TextUtils）
 */
public class TextUtils {

    private TextUtils() {
    }

    /**
     * 是否全部是汉字（基本区 \u4e00-\u9fa5）；null 或空串返回 false
     */
    public static boolean isChinese(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '\u4e00' || c > '\u9fa5') {
                return false;
            }
        }
        return true;
    }
}
