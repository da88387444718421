/*
 * Copies four dependencies from providers into a ZhanGuoMoreActivity: okHttpClient, retrofit,
 * context and userSharedPreferences. create and the constructor only keep the providers; nothing
 * is fetched until injectMembers, which calls each provider's get once per injection. Whether two
 * activities end up sharing an instance therefore depends on the scoping of each provider, not on
 * this class.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ZhanGuoMoreActivity_MembersInjector implements MembersInjector<ZhanGuoMoreActivity> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public ZhanGuoMoreActivity_MembersInjector(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    // The asserts run only when assertions are enabled on the VM; otherwise a null provider is
    // kept and fails with a NullPointerException when injectMembers calls its get.
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  public static MembersInjector<ZhanGuoMoreActivity> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new ZhanGuoMoreActivity_MembersInjector(
        okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ZhanGuoMoreActivity instance) {
    // A null target is rejected up front with an explicit message instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.okHttpClient = okHttpClientProvider.get();
    instance.retrofit = retrofitProvider.get();
    instance.context = contextProvider.get();
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
  }
}
