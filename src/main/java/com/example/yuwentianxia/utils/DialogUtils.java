/*
 * Shows a short Toast and does nothing when the context is null.
 */
package com.example.yuwentianxia.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示框工具类
 */
public class DialogUtils {

    private DialogUtils() {
    }

    /**
     * 短时间显示一条提示
     */
    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
