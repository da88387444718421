/*
 * Copies the OkHttpClient, Retrofit, Context and user SharedPreferences into a
 * LearningReportActivity. The four providers are stored when the injector is built, either through
 * the constructor or through create. Each injectMembers call then takes one value from each
 * provider and assigns it to the matching activity field.
 */
package com.example.yuwentianxia.ui.activity.mine;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LearningReportActivity_MembersInjector implements MembersInjector<LearningReportActivity> {
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Retrofit> retrofitProvider;

    private final Provider<Context> contextProvider;

    private final Provider<SharedPreferences> userSharedPreferencesProvider;

    /**
     * These asserts check nothing unless Java assertions are enabled.
     */
    public LearningReportActivity_MembersInjector(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider, Provider<SharedPreferences> userSharedPreferencesProvider) {
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert userSharedPreferencesProvider != null;
        this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    }

    public static MembersInjector<LearningReportActivity> create(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider, Provider<SharedPreferences> userSharedPreferencesProvider) {
        return new LearningReportActivity_MembersInjector(okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
    }

    @Override
    public void injectMembers(LearningReportActivity instance) {
        // A null activity is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.okHttpClient = okHttpClientProvider.get();
            instance.retrofit = retrofitProvider.get();
            instance.context = contextProvider.get();
            instance.userSharedPreferences = userSharedPreferencesProvider.get();
        }
    }
}
