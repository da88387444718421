/*
 * Fills the activity's injected fields from four providers: an OkHttp client, a Retrofit instance,
 * a Context and the user SharedPreferences. create wraps the providers in an injector, and each
 * injectMembers call asks every provider for a value and writes it to the matching field.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ZiYuanZhuanJiaActivity_MembersInjector
    implements MembersInjector<ZiYuanZhuanJiaActivity> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public ZiYuanZhuanJiaActivity_MembersInjector(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    // These null checks run only when assertions are enabled.
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  public static MembersInjector<ZiYuanZhuanJiaActivity> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new ZiYuanZhuanJiaActivity_MembersInjector(
        okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ZiYuanZhuanJiaActivity instance) {
    // A null activity fails at once with NullPointerException instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so whether instances are shared depends on how each
    // provider is scoped.
    instance.okHttpClient = okHttpClientProvider.get();
    instance.retrofit = retrofitProvider.get();
    instance.context = contextProvider.get();
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
  }
}
