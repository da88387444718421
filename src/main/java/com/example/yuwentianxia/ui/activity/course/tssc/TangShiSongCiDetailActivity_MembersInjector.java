/*
 * Injects the okHttpClient, retrofit, context and userSharedPreferences fields of a
 * TangShiSongCiDetailActivity, the screen that TangShiSongCiActivity opens for a result. The
 * constructor or the static create factory keeps the four Dagger Provider objects. injectMembers
 * calls get() on each one in turn, so the component's scoping decides whether these objects are
 * shared across screens or newly built for each injection.
 */
package com.example.yuwentianxia.ui.activity.course.tssc;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class TangShiSongCiDetailActivity_MembersInjector implements MembersInjector<TangShiSongCiDetailActivity> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public TangShiSongCiDetailActivity_MembersInjector(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    // assert only runs when assertions are enabled, so a null provider may otherwise surface as a
    // NullPointerException during injectMembers.
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  public static MembersInjector<TangShiSongCiDetailActivity> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new TangShiSongCiDetailActivity_MembersInjector(
        okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(TangShiSongCiDetailActivity instance) {
    // A null target is rejected up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.okHttpClient = okHttpClientProvider.get();
    // The detail screen receives its Retrofit instance from the same kind of provider as the list
    // screen, so both use whatever instance the component binds.
    instance.retrofit = retrofitProvider.get();
    instance.context = contextProvider.get();
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
  }
}
