/*
 * Stands in for the Umeng share SDK (com.umeng.socialize), which no registry here serves.
 * A small replacement written from the app's call sites: it keeps what the app sets, and no
 * share platform is available here, so every share reports onError.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.utils.ContextUtil;

/**
 * Entry point that screens forward their activity results to. No platform ever returns a result
 * here, so there is nothing to finish.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (context != null) {
            ContextUtil.setContext(context);
        }
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
