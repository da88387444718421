/*
 * Fills a BaseListFragment's userSharedPreferences and retrofit fields from two Dagger providers.
 * create builds an injector from the providers, and injectMembers assigns both fields on a given
 * fragment.
 */
package com.example.yuwentianxia;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseListFragment_MembersInjector<E> implements MembersInjector<BaseListFragment<E>> {
  private final Provider<SharedPreferences> userSharedPreferencesProvider;
  private final Provider<Retrofit> retrofitProvider;

  public BaseListFragment_MembersInjector(
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts run only when Java assertions are enabled, so a null provider may otherwise go
    // unnoticed until injectMembers.
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static <E> MembersInjector<BaseListFragment<E>> create(
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<Retrofit> retrofitProvider) {
    return new BaseListFragment_MembersInjector<E>(
        userSharedPreferencesProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(BaseListFragment<E> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether fragments share one instance depends on the
    // provider's scope.
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
    instance.retrofit = retrofitProvider.get();
  }
}
