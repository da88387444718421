/*
 * Fills the injected fields of a ForgetPassWordActivity from Dagger providers. These are the four
 * fields common to its base activity plus its own apiRetrofit. The providers are kept when create
 * or the constructor runs. injectMembers then pulls values from them and assigns them to the
 * activity's fields. injectRetrofit is a static helper that sets only apiRetrofit from a given
 * provider.
 */
package com.example.yuwentianxia.ui.activity.login;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ForgetPassWordActivity_MembersInjector
    implements MembersInjector<ForgetPassWordActivity> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public ForgetPassWordActivity_MembersInjector(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    // The asserts catch a null provider only when Java assertions are enabled; otherwise the null
    // surfaces at the first get().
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
   * This static factory returns a new injector over the given providers and does nothing else.
   */
  public static MembersInjector<ForgetPassWordActivity> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new ForgetPassWordActivity_MembersInjector(
        okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ForgetPassWordActivity instance) {
    // A null activity fails before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The four base fields are assigned first, in this fixed order.
    instance.okHttpClient = okHttpClientProvider.get();
    instance.retrofit = retrofitProvider.get();
    instance.context = contextProvider.get();
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
    // The retrofit provider is asked a second time here. Whether apiRetrofit and retrofit end up
    // as the same object depends on the provider's scope.
    instance.apiRetrofit = retrofitProvider.get();
  }

  /**
   * Sets only apiRetrofit, with one get() from the given provider, and leaves the other fields
   * untouched.
   */
  public static void injectRetrofit(
      ForgetPassWordActivity instance, Provider<Retrofit> retrofitProvider) {
    instance.apiRetrofit = retrofitProvider.get();
  }
}
