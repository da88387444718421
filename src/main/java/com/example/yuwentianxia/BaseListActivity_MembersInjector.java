/*
 * Dagger MembersInjector that fills the injected fields of a BaseListActivity from four providers:
 * an OkHttpClient, a Retrofit, a Context and the user SharedPreferences. The providers are fixed
 * when the injector is built, through the constructor or create. Each injectMembers call takes a
 * fresh value from every provider and writes it directly into the activity's fields, which
 * therefore must be reachable from this package.
 */
package com.example.yuwentianxia;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class BaseListActivity_MembersInjector<E> implements MembersInjector<BaseListActivity<E>> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public BaseListActivity_MembersInjector(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    // These assertions run only when assertions are enabled; otherwise a null provider is stored
    // and fails later, on get().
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
   * Static factory that simply forwards to the constructor with the type parameter E bound.
   */
  public static <E> MembersInjector<BaseListActivity<E>> create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new BaseListActivity_MembersInjector<E>(
        okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseListActivity<E> instance) {
    // A null target throws NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked on every call, so whether the same instances are reused depends on
    // their scoping.
    instance.okHttpClient = okHttpClientProvider.get();
    instance.retrofit = retrofitProvider.get();
    instance.context = contextProvider.get();
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
  }
}
