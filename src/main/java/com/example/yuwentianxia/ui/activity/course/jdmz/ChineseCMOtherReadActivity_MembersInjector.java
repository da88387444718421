/*
 * Copies four dependencies (an OkHttpClient, a Retrofit, a Context and the user SharedPreferences)
 * from Dagger providers into fields of a ChineseCMOtherReadActivity. The providers are captured
 * once, by the constructor or by the static create factory, and each injectMembers call then asks
 * every provider for a value and assigns it. Whether two activities get the same instance
 * therefore depends on the providers' scope. Injection has to finish before the activity reads any
 * of these fields.
 */
package com.example.yuwentianxia.ui.activity.course.jdmz;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ChineseCMOtherReadActivity_MembersInjector implements MembersInjector<ChineseCMOtherReadActivity> {
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Retrofit> retrofitProvider;

    private final Provider<Context> contextProvider;

    private final Provider<SharedPreferences> userSharedPreferencesProvider;

    /**
     * The assert checks run only when Java assertions are enabled; otherwise a null provider is
     * stored and only fails later, at get().
     */
    public ChineseCMOtherReadActivity_MembersInjector(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider, Provider<SharedPreferences> userSharedPreferencesProvider) {
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert userSharedPreferencesProvider != null;
        this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    }

    public static MembersInjector<ChineseCMOtherReadActivity> create(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider, Provider<SharedPreferences> userSharedPreferencesProvider) {
        return new ChineseCMOtherReadActivity_MembersInjector(okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
    }

    @Override
    public void injectMembers(ChineseCMOtherReadActivity instance) {
        // A null instance is rejected before any provider is called, so no dependency is created
        // for nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are filled in this fixed order, so a provider that throws leaves the later fields
        // unset.
        instance.okHttpClient = okHttpClientProvider.get();
        instance.retrofit = retrofitProvider.get();
        instance.context = contextProvider.get();
        instance.userSharedPreferences = userSharedPreferencesProvider.get();
    }
}
