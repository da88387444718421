/*
 * Writes four shared dependencies into a GuoXueJingCuiActivity: an OkHttpClient, a Retrofit
 * instance, a Context and the user SharedPreferences. The providers are captured once at
 * construction, via create or directly. Every injectMembers call reads one value from each
 * provider and assigns it to the activity's field of the same role.
 */
package com.example.yuwentianxia.ui.activity.course.gxjc;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class GuoXueJingCuiActivity_MembersInjector implements MembersInjector<GuoXueJingCuiActivity> {

    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> userSharedPreferencesProvider;

    public GuoXueJingCuiActivity_MembersInjector(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider, Provider<SharedPreferences> userSharedPreferencesProvider) {
        // Assertions are off unless enabled at runtime, so in normal runs a null provider is
        // stored and fails only when injectMembers calls get on it.
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert userSharedPreferencesProvider != null;
        this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    }

    public static MembersInjector<GuoXueJingCuiActivity> create(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider, Provider<SharedPreferences> userSharedPreferencesProvider) {
        return new GuoXueJingCuiActivity_MembersInjector(okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
    }

    @Override
    public void injectMembers(GuoXueJingCuiActivity instance) {
        // Null is refused with a clear message before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are assigned one by one; if a provider throws, the fields set before it keep
            // their new values.
            instance.okHttpClient = okHttpClientProvider.get();
            instance.retrofit = retrofitProvider.get();
            instance.context = contextProvider.get();
            instance.userSharedPreferences = userSharedPreferencesProvider.get();
        }
    }

}
