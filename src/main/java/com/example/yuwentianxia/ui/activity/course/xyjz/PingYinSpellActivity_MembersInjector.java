/*
 * Dagger members injector that fills four injected fields of PingYinSpellActivity from providers.
 * The constructor stores the four providers and asserts that none is null, and create is a static
 * factory that wraps the constructor. injectMembers rejects a null activity and then calls get()
 * on each provider to set okHttpClient, retrofit, context and userSharedPreferences.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PingYinSpellActivity_MembersInjector implements MembersInjector<PingYinSpellActivity> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public PingYinSpellActivity_MembersInjector(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, when injectMembers calls get() on it.
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  public static MembersInjector<PingYinSpellActivity> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new PingYinSpellActivity_MembersInjector(
        okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(PingYinSpellActivity instance) {
    // Fails fast with an explicit message instead of a bare NullPointerException at the first
    // field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether instances are shared depends on how the
    // providers are scoped.
    instance.okHttpClient = okHttpClientProvider.get();
    instance.retrofit = retrofitProvider.get();
    instance.context = contextProvider.get();
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
  }
}
