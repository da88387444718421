/*
 * Keeps OkHttp cookies in an in-memory map mirrored into SharedPreferences under the same keys, so
 * add and removeExpired update both together. The constructor rebuilds the map from the saved
 * entries, add writes or deletes one entry, and get and getCookies prune expired cookies before
 * answering. The public methods are synchronized on the store, while the constructor runs before
 * the object is shared. encodeCookie and decodeCookie handle the conversion and log and return
 * null when it fails.
 */
package com.example.yuwentianxia.internet;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * OkHttp 的 cookie 存在给定的 SharedPreferences 里（每个 cookie 一项，键为 "cookie_" + 名称@域名路径，
 * 值为 SerializableOkHttpCookies 序列化后的 Base64），新建的 store 从中读回；过期的 cookie 被删除，不再发送。
 */
public class PersistentCookieStore {
    private static final String KEY_PREFIX = "cookie_";
    private final SharedPreferences cookiePrefs;
    /**
     * Keys match the preference keys, so a cookie with the same name, domain and path replaces the
     * earlier one. LinkedHashMap keeps the insertion order for the lists returned.
     */
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public PersistentCookieStore(Context context, SharedPreferences cookiePrefs) {
        this.cookiePrefs = cookiePrefs;
        // Only entries with the prefix and a String value are read. Entries that cannot be decoded
        // come back null and are skipped, but they are left in the preferences.
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(KEY_PREFIX) && entry.getValue() instanceof String) {
                Cookie cookie = decodeCookie((String) entry.getValue());
                if (cookie != null) {
                    cookies.put(entry.getKey(), cookie);
                }
            }
        }
        // Cookies that expired while the app was not running are dropped here, from both the map
        // and the preferences.
        removeExpired();
    }

    /**
     * 保存响应设置的 cookie；已过期的（服务器删除 cookie）从存储中移除。
     */
    public synchronized void add(HttpUrl url, Cookie cookie) {
        // For example, name "sid", domain "d" and path "/" give the key "cookie_sid@d/". The url
        // argument plays no part in the key.
        String key = KEY_PREFIX + cookie.name() + "@" + cookie.domain() + cookie.path();
        if (isExpired(cookie)) {
            cookies.remove(key);
            cookiePrefs.edit().remove(key).apply();
        } else {
            cookies.put(key, cookie);
            cookiePrefs.edit().putString(key, encodeCookie(cookie)).apply();
        }
    }

    /**
     * 请求 url 时应带上的未过期 cookie。
     */
    public synchronized List<Cookie> get(HttpUrl url) {
        removeExpired();
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : cookies.values()) {
            // Cookie.matches checks the cookie's domain, path and secure flag against the URL, so
            // only cookies that apply to this request are returned.
            if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    /**
     * 全部未过期的 cookie。
     */
    public synchronized List<Cookie> getCookies() {
        removeExpired();
        // Returns a copy of the values, so a caller changing the list cannot change the store.
        return new ArrayList<>(cookies.values());
    }

    private void removeExpired() {
        List<String> expired = new ArrayList<>();
        // Keys are collected first and removed afterwards, because removing from the map while
        // iterating over it would throw ConcurrentModificationException. A single editor then
        // applies all the deletions at once.
        for (Map.Entry<String, Cookie> entry : cookies.entrySet()) {
            if (isExpired(entry.getValue())) {
                expired.add(entry.getKey());
            }
        }
        if (expired.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = cookiePrefs.edit();
        for (String key : expired) {
            cookies.remove(key);
            editor.remove(key);
        }
        editor.apply();
    }

    private static boolean isExpired(Cookie cookie) {
        // The comparison is strict, so a cookie whose expiresAt equals the current time still
        // counts as live.
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    private static String encodeCookie(Cookie cookie) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new SerializableOkHttpCookies(cookie));
            out.close();
            // NO_WRAP produces a single line with no line breaks, and decodeCookie decodes with
            // the same flag.
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e("PersistentCookieStore", "encodeCookie", e);
            return null;
        }
    }

    private static Cookie decodeCookie(String value) {
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            // Any failure here, such as bad Base64 or a class mismatch, is logged and turned into
            // null, which the constructor skips.
            return ((SerializableOkHttpCookies) in.readObject()).getCookies();
        } catch (Exception e) {
            Log.e("PersistentCookieStore", "decodeCookie", e);
            return null;
        }
    }
}
