/*
 * Dagger component for the whole application, built from AppModule and ApiModule. Each getter
 * exposes one binding so that dependent components can inject the context, networking objects and
 * preferences.
 */
package com.example.yuwentianxia.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.yuwentianxia.internet.PersistentCookieStore;
import com.example.yuwentianxia.module.ApiModule;
import com.example.yuwentianxia.module.AppModule;
import com.example.yuwentianxia.scope.Type;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {AppModule.class,ApiModule.class})
public interface AppComponent {

    Context getContext();

    Retrofit getRetrofit();

    // The "user" qualifier selects one SharedPreferences binding; DaggerAppComponent serves it
    // from AppModule, not from the preferences the cookie store reads.
    @Type("user")
    SharedPreferences getSharedPreferences();

    PersistentCookieStore getPersistentCookieStore();

    OkHttpClient getOkHttpClient();

}
