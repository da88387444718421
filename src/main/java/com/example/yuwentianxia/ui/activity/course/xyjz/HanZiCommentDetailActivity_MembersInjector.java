/*
 * Supplies HanZiCommentDetailActivity with its injected OkHttpClient, Retrofit, Context and user
 * SharedPreferences. The constructor or create only stores the providers. Each injectMembers call
 * takes one value from every provider and writes it straight into the activity's fields, replacing
 * earlier values. The activity's onCreate calls findList, which uses retrofit, so injection must
 * have happened before that point.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HanZiCommentDetailActivity_MembersInjector implements MembersInjector<HanZiCommentDetailActivity> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public HanZiCommentDetailActivity_MembersInjector(Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider, Provider<SharedPreferences> userSharedPreferencesProvider) {
    // These asserts take effect only when assertions are enabled. Otherwise a null provider is
    // kept and fails later inside injectMembers.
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
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<HanZiCommentDetailActivity> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new HanZiCommentDetailActivity_MembersInjector(
        okHttpClientProvider,
        retrofitProvider,
        contextProvider,
        userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(HanZiCommentDetailActivity instance) {
    // Rejects a null activity with a clear message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get may give a shared or a fresh instance, depending on how the provider is bound.
    instance.okHttpClient = okHttpClientProvider.get();
    instance.retrofit = retrofitProvider.get();
    instance.context = contextProvider.get();
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
  }
}
