/*
 * Fills the injectable fields of a CYDKRankActivity from four providers held since construction.
 * injectMembers sets six fields: four that CYDKRankActivity does not declare itself, and its own
 * appRetrofit and appContext. The static helpers set only one of the last two. Per injectMembers
 * call, the Retrofit and Context providers are each queried twice.
 */
package com.example.yuwentianxia.ui.activity.cydk;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class CYDKRankActivity_MembersInjector implements MembersInjector<CYDKRankActivity> {
  /**
   * Read only by injectMembers; neither static helper uses this or the SharedPreferences provider.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public CYDKRankActivity_MembersInjector(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    // Effective only with assertions enabled; otherwise a null provider goes unnoticed until its
    // get() is called.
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
   * Same result as calling the constructor directly, typed as the MembersInjector interface.
   */
  public static MembersInjector<CYDKRankActivity> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new CYDKRankActivity_MembersInjector(
        okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CYDKRankActivity instance) {
    // Throws NullPointerException before any provider is read, so a null activity gets no partial
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.okHttpClient = okHttpClientProvider.get();
    instance.retrofit = retrofitProvider.get();
    instance.context = contextProvider.get();
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
    // appRetrofit and appContext come from separate get() calls. Whether each equals retrofit and
    // context depends on the provider's scope.
    instance.appRetrofit = retrofitProvider.get();
    instance.appContext = contextProvider.get();
  }

  /**
   * Sets only appRetrofit, from the provider given as an argument, so no injector instance is
   * needed.
   */
  public static void injectRetrofit(CYDKRankActivity instance, Provider<Retrofit> retrofitProvider) {
    instance.appRetrofit = retrofitProvider.get();
  }

  public static void injectContext(CYDKRankActivity instance, Provider<Context> contextProvider) {
    instance.appContext = contextProvider.get();
  }
}
