/*
 * Fills four inherited fields of a LoginTestAnswerDetailActivity from Dagger providers: the OkHttp
 * client, Retrofit, Context and user SharedPreferences. The constructor, or the static create
 * method, stores one provider per field. injectMembers calls get on each provider and writes the
 * result into the instance. Retrofit must be set this way before getDetail can create the test
 * service. The asserts reject null providers only when assertions are enabled.
 */
package com.example.yuwentianxia.ui.activity.login;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LoginTestAnswerDetailActivity_MembersInjector implements MembersInjector<LoginTestAnswerDetailActivity> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public LoginTestAnswerDetailActivity_MembersInjector(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  public static MembersInjector<LoginTestAnswerDetailActivity> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new LoginTestAnswerDetailActivity_MembersInjector(
        okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LoginTestAnswerDetailActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again; whether the objects are shared depends on how each provider
    // is scoped.
    instance.okHttpClient = okHttpClientProvider.get();
    instance.retrofit = retrofitProvider.get();
    instance.context = contextProvider.get();
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
  }
}
