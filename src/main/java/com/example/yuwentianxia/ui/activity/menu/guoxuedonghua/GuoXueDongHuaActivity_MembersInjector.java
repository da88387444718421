/*
 * Fills the four injected fields of a GuoXueDongHuaActivity from Dagger providers: OkHttp client,
 * Retrofit, Context and the user SharedPreferences. The providers are handed in once, through the
 * constructor or the create factory, and kept in final fields. Each injectMembers call pulls one
 * value from every provider and assigns it to the activity. The activity's getCourse and loadData
 * requests read the retrofit field set here.
 */
package com.example.yuwentianxia.ui.activity.menu.guoxuedonghua;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class GuoXueDongHuaActivity_MembersInjector implements MembersInjector<GuoXueDongHuaActivity> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public GuoXueDongHuaActivity_MembersInjector(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    // These null checks run only when the JVM has assertions enabled.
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
   * Static factory with the same argument order as the constructor, which it simply calls.
   */
  public static MembersInjector<GuoXueDongHuaActivity> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new GuoXueDongHuaActivity_MembersInjector(
        okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(GuoXueDongHuaActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() asks its provider again, so whether the activity shares an instance depends on
    // how that provider is scoped.
    instance.okHttpClient = okHttpClientProvider.get();
    instance.retrofit = retrofitProvider.get();
    instance.context = contextProvider.get();
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
  }
}
