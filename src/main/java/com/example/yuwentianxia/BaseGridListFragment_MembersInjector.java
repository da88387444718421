/*
 * Dagger MembersInjector for BaseGridListFragment that holds providers for the user
 * SharedPreferences and a Retrofit. On each injectMembers call it takes a value from each provider
 * and assigns it to the fragment's fields; only these two fields are set here.
 */
package com.example.yuwentianxia;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseGridListFragment_MembersInjector<E> implements MembersInjector<BaseGridListFragment<E>> {
  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  public BaseGridListFragment_MembersInjector(
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<Retrofit> retrofitProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces on the first
    // injectMembers call.
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static <E> MembersInjector<BaseGridListFragment<E>> create(
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<Retrofit> retrofitProvider) {
    return new BaseGridListFragment_MembersInjector<E>(
        userSharedPreferencesProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(BaseGridListFragment<E> instance) {
    // A null fragment throws before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched on every call, so whether they are shared follows the providers' own
    // scoping.
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
    instance.retrofit = retrofitProvider.get();
  }
}
