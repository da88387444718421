/*
 * Copies four dependencies (an OkHttpClient, a Retrofit, a Context and the user SharedPreferences)
 * from Dagger providers into an OtherReadActivity. The constructor or create stores the providers
 * once, and each injectMembers call fetches a value from every provider and writes it into the
 * matching field. Whether instances are shared depends on the providers' scope, and the fields
 * must be filled before the activity uses them.
 */
package com.example.yuwentianxia.ui.activity.course.jdmz;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class OtherReadActivity_MembersInjector implements MembersInjector<OtherReadActivity> {
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Retrofit> retrofitProvider;

    private final Provider<Context> contextProvider;

    private final Provider<SharedPreferences> userSharedPreferencesProvider;

    /**
     * The asserts are checked only with Java assertions enabled, so a null provider can otherwise
     * be stored and fail later, at get().
     */
    public OtherReadActivity_MembersInjector(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider, Provider<SharedPreferences> userSharedPreferencesProvider) {
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert userSharedPreferencesProvider != null;
        this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    }

    public static MembersInjector<OtherReadActivity> create(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider, Provider<SharedPreferences> userSharedPreferencesProvider) {
        return new OtherReadActivity_MembersInjector(okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
    }

    @Override
    public void injectMembers(OtherReadActivity instance) {
        // A null instance fails here, before any dependency is created.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are assigned in this fixed order, so a throwing provider leaves the later ones
        // unset.
        instance.okHttpClient = okHttpClientProvider.get();
        instance.retrofit = retrofitProvider.get();
        instance.context = contextProvider.get();
        instance.userSharedPreferences = userSharedPreferencesProvider.get();
    }
}
