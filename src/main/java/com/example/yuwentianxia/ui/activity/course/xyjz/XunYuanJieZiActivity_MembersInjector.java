/*
 * Fills the injected members of a XunYuanJieZiActivity from four providers: an OkHttpClient, a
 * Retrofit, a Context and the user SharedPreferences. The providers are captured once at
 * construction. Each injectMembers call then asks every provider for a value and writes it into
 * the matching field of the activity.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class XunYuanJieZiActivity_MembersInjector implements MembersInjector<XunYuanJieZiActivity> {
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Retrofit> retrofitProvider;

    private final Provider<Context> contextProvider;

    private final Provider<SharedPreferences> userSharedPreferencesProvider;

    public XunYuanJieZiActivity_MembersInjector(
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Retrofit> retrofitProvider,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> userSharedPreferencesProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and only fails later, inside injectMembers.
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
     * Static factory taking the same providers in the same order as the constructor.
     */
    public static MembersInjector<XunYuanJieZiActivity> create(
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Retrofit> retrofitProvider,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> userSharedPreferencesProvider) {
        return new XunYuanJieZiActivity_MembersInjector(
                okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
    }

    @Override
    public void injectMembers(XunYuanJieZiActivity instance) {
        // A null activity is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether each get returns a new or a shared instance depends on how the provider is
        // scoped; the retrofit written here is the one findCourse uses.
        instance.okHttpClient = okHttpClientProvider.get();
        instance.retrofit = retrofitProvider.get();
        instance.context = contextProvider.get();
        instance.userSharedPreferences = userSharedPreferencesProvider.get();
    }
}
