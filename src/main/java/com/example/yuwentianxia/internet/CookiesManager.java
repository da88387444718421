/*
 * Plugs into OkHttp as a CookieJar: saveFromResponse stores each response cookie in a
 * PersistentCookieStore under its URL, and loadForRequest returns what that store holds for a
 * request URL. A static helper reports whether an active network is available.
 */
package com.example.yuwentianxia.internet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookiesManager implements CookieJar {
    Context context;
    PersistentCookieStore cookieStore;


    public CookiesManager(Context context, PersistentCookieStore cookieStore) {
        this.context = context;
        this.cookieStore = cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            // Only the name is logged; the value is a session secret
            Log.e("cookie", cookie.name());
        }
        // Storing happens only for a non-empty list, and each cookie is keyed by the response URL.
        if (cookies != null && cookies.size() > 0) {
            for (Cookie cookie : cookies) {
                cookieStore.add(url, cookie);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }

    public static Boolean isNetworkReachable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network yields false; otherwise the active network's own availability flag is
        // returned.
        if (info == null)
            return false;

        return info.isAvailable();
    }


}
