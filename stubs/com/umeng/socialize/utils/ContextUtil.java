/*
 * Stands in for the Umeng share SDK (com.umeng.socialize), which no registry here serves.
 * A small replacement written from the app's call sites: it keeps what the app sets, and no
 * share platform is available here, so every share reports onError.
 */
package com.umeng.socialize.utils;

import android.content.Context;

/**
 * The application context the share SDK keeps, and its package name.
 */
public class ContextUtil {
    private static Context context;

    public static void setContext(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static String getPackageName() {
        Context c = context;
        if (c == null) {
            // nothing has handed a context to the SDK yet: use the running application
            try {
                c = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                return null;
            }
        }
        return c == null ? null : c.getPackageName();
    }
}
