/*
 * Reports whether the device has an active network that is connected.
 */
package com.example.yuwentianxia.internet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWork {

    /**
     * 当前是否有已连接的网络。
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context, a missing ConnectivityManager or no active network all give false, so
        // none of them throws.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
