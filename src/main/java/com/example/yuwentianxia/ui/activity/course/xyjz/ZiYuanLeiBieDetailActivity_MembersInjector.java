/*
 * Fills ZiYuanLeiBieDetailActivity's network client, Retrofit, context and preferences fields from
 * four Dagger providers. create and the constructor only store the providers. injectMembers asks
 * each provider for a value at injection time, so whether an activity receives a shared or a fresh
 * instance depends on how the provider is bound, not on this class.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ZiYuanLeiBieDetailActivity_MembersInjector
    implements MembersInjector<ZiYuanLeiBieDetailActivity> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public ZiYuanLeiBieDetailActivity_MembersInjector(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    // These asserts check anything only when Java assertions are enabled; otherwise a null
    // provider surfaces later as a NullPointerException inside injectMembers.
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  public static MembersInjector<ZiYuanLeiBieDetailActivity> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    // Same as calling the constructor; it exists so callers can depend on the MembersInjector type
    // alone.
    return new ZiYuanLeiBieDetailActivity_MembersInjector(
        okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ZiYuanLeiBieDetailActivity instance) {
    // Fails with a clear message instead of a bare exception on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so they must be visible to this class. Injection must
    // happen before loadData uses retrofit.
    instance.okHttpClient = okHttpClientProvider.get();
    instance.retrofit = retrofitProvider.get();
    instance.context = contextProvider.get();
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
  }
}
