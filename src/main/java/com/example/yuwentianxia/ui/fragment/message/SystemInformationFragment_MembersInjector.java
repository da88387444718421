/*
 * Fills the userSharedPreferences and retrofit fields of a SystemInformationFragment from two
 * providers. The constructor and create only keep the providers. Each injectMembers call pulls a
 * fresh value from each provider, so whether instances are shared is decided by the providers'
 * scope.
 */
package com.example.yuwentianxia.ui.fragment.message;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SystemInformationFragment_MembersInjector implements MembersInjector<SystemInformationFragment> {
  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  public SystemInformationFragment_MembersInjector(
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts check for null providers only when assertions are enabled; otherwise a null
    // provider fails on first use in injectMembers.
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<SystemInformationFragment> create(
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<Retrofit> retrofitProvider) {
    return new SystemInformationFragment_MembersInjector(userSharedPreferencesProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(SystemInformationFragment instance) {
    // Rejects a null target with an explicit NullPointerException before either provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
    instance.retrofit = retrofitProvider.get();
  }
}
