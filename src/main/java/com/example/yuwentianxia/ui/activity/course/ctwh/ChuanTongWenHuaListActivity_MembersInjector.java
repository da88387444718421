/*
 * Fills an activity's injected fields from four providers: the HTTP client, the retrofit instance,
 * a context and the user shared preferences. The providers are stored once, through create or the
 * constructor. Each injectMembers call asks every provider for a value and writes it into the
 * matching field of the given activity.
 */
package com.example.yuwentianxia.ui.activity.course.ctwh;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ChuanTongWenHuaListActivity_MembersInjector implements MembersInjector<ChuanTongWenHuaListActivity> {

    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> userSharedPreferencesProvider;

    public ChuanTongWenHuaListActivity_MembersInjector(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider, Provider<SharedPreferences> userSharedPreferencesProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider
        // surfaces later as a NullPointerException inside injectMembers.
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert userSharedPreferencesProvider != null;
        this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    }

    public static MembersInjector<ChuanTongWenHuaListActivity> create(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider, Provider<SharedPreferences> userSharedPreferencesProvider) {
        return new ChuanTongWenHuaListActivity_MembersInjector(okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
    }

    @Override
    public void injectMembers(ChuanTongWenHuaListActivity instance) {
        // A null activity is rejected with an explicit message instead of failing at the first
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each provider is queried once per call; whether the same object comes back each time
            // depends on that provider.
            instance.okHttpClient = okHttpClientProvider.get();
            instance.retrofit = retrofitProvider.get();
            instance.context = contextProvider.get();
            instance.userSharedPreferences = userSharedPreferencesProvider.get();
        }
    }

}
