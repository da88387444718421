/*
 * Dagger members injector for CYDKJoinInActivity. It holds four providers and in injectMembers
 * writes okHttpClient, retrofit, context and userSharedPreferences, then retrofitClient and
 * hostContext. retrofit and retrofitClient, and context and hostContext, come from separate get
 * calls, so they are the same object only if the provider returns the same instance.
 */
package com.example.yuwentianxia.ui.activity.cydk;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class CYDKJoinInActivity_MembersInjector implements MembersInjector<CYDKJoinInActivity> {
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> userSharedPreferencesProvider;

    public CYDKJoinInActivity_MembersInjector(
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Retrofit> retrofitProvider,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> userSharedPreferencesProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider is stored
        // and fails only on its first get.
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert userSharedPreferencesProvider != null;
        this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    }

    public static MembersInjector<CYDKJoinInActivity> create(
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Retrofit> retrofitProvider,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> userSharedPreferencesProvider) {
        return new CYDKJoinInActivity_MembersInjector(
                okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
    }

    @Override
    public void injectMembers(CYDKJoinInActivity instance) {
        // Injecting into null fails at once with a NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.okHttpClient = okHttpClientProvider.get();
        instance.retrofit = retrofitProvider.get();
        instance.context = contextProvider.get();
        instance.userSharedPreferences = userSharedPreferencesProvider.get();
        instance.retrofitClient = retrofitProvider.get();
        instance.hostContext = contextProvider.get();
    }

    /**
     * Static helpers that set a single field from its provider, leaving the other injected fields
     * untouched.
     */
    public static void injectRetrofit(
            CYDKJoinInActivity instance, Provider<Retrofit> retrofitProvider) {
        instance.retrofitClient = retrofitProvider.get();
    }

    public static void injectContext(
            CYDKJoinInActivity instance, Provider<Context> contextProvider) {
        instance.hostContext = contextProvider.get();
    }
}
