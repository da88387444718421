/*
 * Supplies ZiYuanMainActivity with the network client, Retrofit, context and preferences values
 * from four Dagger providers. The providers are stored once when the injector is built, and a
 * value is drawn from each every time injectMembers runs. The activity's injectComponent triggers
 * this through the component, so these fields are filled in during that call.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ZiYuanMainActivity_MembersInjector implements MembersInjector<ZiYuanMainActivity> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public ZiYuanMainActivity_MembersInjector(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    // Active only with Java assertions enabled; without them a null provider shows up as a
    // NullPointerException when injectMembers calls get().
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  public static MembersInjector<ZiYuanMainActivity> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    // Thin factory over the constructor, returning the instance as the MembersInjector interface.
    return new ZiYuanMainActivity_MembersInjector(
        okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ZiYuanMainActivity instance) {
    // Rejects a null activity up front with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, in field order, and the fields are written
    // directly on the instance.
    instance.okHttpClient = okHttpClientProvider.get();
    instance.retrofit = retrofitProvider.get();
    instance.context = contextProvider.get();
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
  }
}
