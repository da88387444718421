/*
 * Fills a HuoDongMainFragment's userSharedPreferences and retrofit fields from two providers held
 * since construction. create is a static factory for the same object. injectMembers asks both
 * providers again on every call, so whether instances are shared depends on what the providers
 * return.
 */
package com.example.yuwentianxia.ui.fragment.huodong;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HuoDongMainFragment_MembersInjector
        implements MembersInjector<HuoDongMainFragment> {
    private final Provider<SharedPreferences> userSharedPreferencesProvider;

    private final Provider<Retrofit> retrofitProvider;

    public HuoDongMainFragment_MembersInjector(
            Provider<SharedPreferences> userSharedPreferencesProvider,
            Provider<Retrofit> retrofitProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails later in injectMembers.
        assert userSharedPreferencesProvider != null;
        this.userSharedPreferencesProvider = userSharedPreferencesProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    public static MembersInjector<HuoDongMainFragment> create(
            Provider<SharedPreferences> userSharedPreferencesProvider,
            Provider<Retrofit> retrofitProvider) {
        return new HuoDongMainFragment_MembersInjector(
                userSharedPreferencesProvider, retrofitProvider);
    }

    @Override
    public void injectMembers(HuoDongMainFragment instance) {
        // A null fragment is rejected with a clear message before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userSharedPreferences = userSharedPreferencesProvider.get();
        instance.retrofit = retrofitProvider.get();
    }
}
