/*
 * Dagger module that assembles the HTTP stack: SharedPreferences feed a PersistentCookieStore,
 * which backs the CookiesManager used as the client's cookie jar. The OkHttpClient is built from
 * that jar, a CustomIntercepter and a disk cache, and Retrofit runs on that client. Every provider
 * is @Singleton, so a component built with this module shares one instance of each. All clients
 * also share the cache created in the constructor.
 */
package com.example.yuwentianxia.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.yuwentianxia.Constant;
import com.example.yuwentianxia.internet.CookiesManager;
import com.example.yuwentianxia.internet.CustomIntercepter;
import com.example.yuwentianxia.internet.PersistentCookieStore;

import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

@dagger.Module
public class ApiModule {
    
    File cacheDir;
    Cache httpCache;
    public ApiModule(Context context) {
        cacheDir = new File(context.getCacheDir().getAbsolutePath(), "dataCache");
        // Cache limit is 10 * 1024 * 1024 = 10,485,760 bytes, stored under the app cache directory
        // in "dataCache".
        httpCache = new Cache(cacheDir, 10 * 1024 * 1024);
    }

    @Singleton
    @Provides
    public SharedPreferences provideSharedPreferences(Context context) {
        // This unqualified binding holds cookie storage; the user preferences in AppModule carry
        // @Type("user"), so the two bindings do not collide.
        return context.getSharedPreferences(Constant.COOKIE_PREFS, Context.MODE_PRIVATE);

    }

    @Singleton
    @Provides
    public PersistentCookieStore providePersistentCookieStore(SharedPreferences sharedPreferences, Context context) {
        return new PersistentCookieStore(context, sharedPreferences);
    }
    @Singleton
    @Provides
    public CookiesManager provideCookieManager(PersistentCookieStore persistentCookieStore, Context context) {
        return new CookiesManager(context, persistentCookieStore);
    }


    @Singleton
    @Provides
    public CustomIntercepter provideCustomIntercepter(Context context) {
        return new CustomIntercepter(context);
    }

    @Singleton
    @Provides
    public OkHttpClient provideOkHttpClient(Context context, CookiesManager cookiesManager, CustomIntercepter customIntercepter) {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs headers and full bodies of every request and response.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The custom interceptor is added as a network interceptor, so it is skipped for responses
        // served from the cache. The logging interceptor is an application interceptor and sees
        // each call once.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookiesManager)
                .addNetworkInterceptor(customIntercepter)
                .connectTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(50L, TimeUnit.SECONDS)
                .readTimeout(50L, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .cache(httpCache)
                .build();
        return okHttpClient;
    }
    @Singleton
    @Provides
    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("yuwentianxia.baseUrl", "https://api.example/") + "app-web/")
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        return retrofit;
    }
}
