/*
 * Dagger members injector for ClassMainActivity: it keeps one provider per inherited dependency.
 * injectMembers calls each provider's get once per injection and assigns the HTTP client, Retrofit
 * instance, context and user preferences to the activity's fields. create is a static factory
 * equivalent to the constructor.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ClassMainActivity_MembersInjector
        implements MembersInjector<ClassMainActivity> {
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Retrofit> retrofitProvider;

    private final Provider<Context> contextProvider;

    private final Provider<SharedPreferences> userSharedPreferencesProvider;

    public ClassMainActivity_MembersInjector(
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Retrofit> retrofitProvider,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> userSharedPreferencesProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // is stored and fails later, at injection.
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert userSharedPreferencesProvider != null;
        this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    }

    public static MembersInjector<ClassMainActivity> create(
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Retrofit> retrofitProvider,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> userSharedPreferencesProvider) {
        return new ClassMainActivity_MembersInjector(
                okHttpClientProvider,
                retrofitProvider,
                contextProvider,
                userSharedPreferencesProvider);
    }

    @Override
    public void injectMembers(ClassMainActivity instance) {
        // A null activity is rejected before any provider is called, so no dependency is created
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.okHttpClient = okHttpClientProvider.get();
        // The activity's requests and preference reads use retrofit and userSharedPreferences, so
        // injection must complete before its first request.
        instance.retrofit = retrofitProvider.get();
        instance.context = contextProvider.get();
        instance.userSharedPreferences = userSharedPreferencesProvider.get();
    }
}
