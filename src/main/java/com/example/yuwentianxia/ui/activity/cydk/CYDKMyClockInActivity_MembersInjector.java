/*
 * Fills the injectable fields of a CYDKMyClockInActivity from four providers handed over once,
 * through the constructor or the create factory. injectMembers writes all six fields in one pass.
 * The two static methods each set only appRetrofit or appContext, for callers that inject those
 * alone. The Retrofit and Context providers are each read twice per injectMembers call, once for
 * the plain field and once for the app-prefixed one.
 */
package com.example.yuwentianxia.ui.activity.cydk;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class CYDKMyClockInActivity_MembersInjector implements MembersInjector<CYDKMyClockInActivity> {
  /**
   * Only injectMembers reads the OkHttpClient and SharedPreferences providers; the static
   * injectors use just Retrofit and Context.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public CYDKMyClockInActivity_MembersInjector(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, at the first get() in injectMembers.
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  public static MembersInjector<CYDKMyClockInActivity> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new CYDKMyClockInActivity_MembersInjector(
        okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CYDKMyClockInActivity instance) {
    // A null activity is rejected before any provider is touched, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own get() call. Whether retrofit and appRetrofit end up as one object
    // depends on how the provider is scoped, not on this class.
    instance.okHttpClient = okHttpClientProvider.get();
    instance.retrofit = retrofitProvider.get();
    instance.context = contextProvider.get();
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
    instance.appRetrofit = retrofitProvider.get();
    instance.appContext = contextProvider.get();
  }

  /**
   * Uses the provider passed in, not the one held by this injector, so it works without an
   * injector instance.
   */
  public static void injectRetrofit(CYDKMyClockInActivity instance,
      Provider<Retrofit> retrofitProvider) {
    instance.appRetrofit = retrofitProvider.get();
  }

  public static void injectContext(CYDKMyClockInActivity instance,
      Provider<Context> contextProvider) {
    instance.appContext = contextProvider.get();
  }
}
