/*
 * Fills four inherited fields of a LoginTestAnswerActivity from Dagger providers: the OkHttp
 * client, Retrofit, Context and user SharedPreferences. The constructor, or the static create
 * method, stores one provider per field. injectMembers then calls get on each provider and writes
 * the result into the given instance, so these fields stay unset until injection runs. The asserts
 * reject null providers only when assertions are enabled.
 */
package com.example.yuwentianxia.ui.activity.login;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LoginTestAnswerActivity_MembersInjector implements MembersInjector<LoginTestAnswerActivity> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public LoginTestAnswerActivity_MembersInjector(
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

  public static MembersInjector<LoginTestAnswerActivity> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new LoginTestAnswerActivity_MembersInjector(
        okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LoginTestAnswerActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called again on every injection; whether the same object comes back depends on how
    // each provider is scoped.
    instance.okHttpClient = okHttpClientProvider.get();
    instance.retrofit = retrofitProvider.get();
    instance.context = contextProvider.get();
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
  }
}
