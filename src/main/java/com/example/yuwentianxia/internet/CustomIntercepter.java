/*
 * Network interceptor that forwards every request unchanged and returns the response from the rest
 * of the chain.
 */
package com.example.yuwentianxia.internet;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * ApiModule 加在 OkHttpClient 上的网络拦截器：请求原样发出。
 */
public class CustomIntercepter implements Interceptor {
    private Context context;

    public CustomIntercepter(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Does not alter the request or the response; it only passes the request on and returns
        // what comes back.
        return chain.proceed(chain.request());
    }
}
