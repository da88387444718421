/*
 * Sets a fragment's dependencies through Dagger's members-injection interface. The constructor, or
 * the static create factory, keeps a SharedPreferences provider and a Retrofit provider.
 * injectMembers then calls get() on each provider and assigns the results directly to the
 * fragment's userSharedPreferences and retrofit fields. Each fragment injected by one instance
 * draws from the same pair of providers.
 */
package com.example.yuwentianxia.ui.fragment.menu;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OperationChildTrueFragment_MembersInjector
    implements MembersInjector<OperationChildTrueFragment> {
  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  public OperationChildTrueFragment_MembersInjector(
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<Retrofit> retrofitProvider) {
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<OperationChildTrueFragment> create(
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<Retrofit> retrofitProvider) {
    return new OperationChildTrueFragment_MembersInjector(
        userSharedPreferencesProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(OperationChildTrueFragment instance) {
    // A null target fails with NullPointerException before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
    instance.retrofit = retrofitProvider.get();
  }
}
