/*
 * Supplies DaYiFragment's userSharedPreferences and retrofit fields from two Dagger Providers.
 * create wraps both providers. injectMembers then copies each provider's current value into a
 * non-null fragment, which must happen before the fragment uses retrofit.
 */
package com.example.yuwentianxia.ui.fragment.main;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaYiFragment_MembersInjector implements MembersInjector<DaYiFragment> {
  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  public DaYiFragment_MembersInjector(
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later in injectMembers.
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<DaYiFragment> create(
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<Retrofit> retrofitProvider) {
    return new DaYiFragment_MembersInjector(userSharedPreferencesProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(DaYiFragment instance) {
    // A null fragment fails at once with a NullPointerException instead of partway through
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether fragments share one instance depends on the
    // provider's scope.
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
    instance.retrofit = retrofitProvider.get();
  }
}
