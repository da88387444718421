/*
 * Sets the dependency fields of a DYVideoActivity. The constructor keeps four providers, and
 * injectMembers takes a value from each one and assigns it to the activity's okHttpClient,
 * retrofit, context and userSharedPreferences fields. Nothing is read from the providers until
 * injectMembers runs.
 */
package com.example.yuwentianxia.ui.activity.dayi;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DYVideoActivity_MembersInjector implements MembersInjector<DYVideoActivity> {
    /**
     * Providers for the four injected fields, kept for the injector's lifetime.
     */
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Retrofit> retrofitProvider;

    private final Provider<Context> contextProvider;

    private final Provider<SharedPreferences> userSharedPreferencesProvider;
    /**
     * 构造方法
     */
    public DYVideoActivity_MembersInjector(
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Retrofit> retrofitProvider,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> userSharedPreferencesProvider) {
        // With Java assertions off, these checks do nothing, and a null provider shows up only
        // when injectMembers calls it.
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert userSharedPreferencesProvider != null;
        this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    }
    /**
     * 创建注入器的静态方法
     */
    public static MembersInjector<DYVideoActivity> create(
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Retrofit> retrofitProvider,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> userSharedPreferencesProvider) {
        // Static factory that returns the same injector the constructor builds.
        return new DYVideoActivity_MembersInjector(
                okHttpClientProvider,
                retrofitProvider,
                contextProvider,
                userSharedPreferencesProvider);
    }

    /**
     * Rejects a null activity with NullPointerException before touching any field. Every call
     * takes fresh values from the providers, so reuse of instances depends on how each provider is
     * scoped.
     */
    @Override
    public void injectMembers(DYVideoActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.okHttpClient = okHttpClientProvider.get();
        instance.retrofit = retrofitProvider.get();
        instance.context = contextProvider.get();
        instance.userSharedPreferences = userSharedPreferencesProvider.get();
    }
}
