/*
 * Injects the networking and storage dependencies of WenYanQuanShiActivity through Dagger. It
 * keeps one provider for each of the four dependencies. injectMembers takes a fresh value from
 * each provider and writes it into the matching field of the activity. The activity's own
 * injectComponent call is what starts this.
 */
package com.example.yuwentianxia.ui.activity.course.wyqs;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class WenYanQuanShiActivity_MembersInjector implements MembersInjector<WenYanQuanShiActivity> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public WenYanQuanShiActivity_MembersInjector(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    // A null provider is caught here only when Java assertions are enabled; otherwise it surfaces
    // later, as a NullPointerException inside injectMembers.
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  public static MembersInjector<WenYanQuanShiActivity> create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new WenYanQuanShiActivity_MembersInjector(okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(WenYanQuanShiActivity instance) {
    // Fails fast on a null activity, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets exactly one value from its provider, and these fields must be filled before
    // getCourse uses retrofit.
    instance.okHttpClient = okHttpClientProvider.get();
    instance.retrofit = retrofitProvider.get();
    instance.context = contextProvider.get();
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
  }
}
