/*
 * Copies a SharedPreferences and a Retrofit instance from their providers into the search
 * fragment's fields. The providers are stored once at construction, and each injectMembers call
 * asks both providers for values again.
 */
package com.example.yuwentianxia.ui.fragment;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MySearchMainFragment_MembersInjector implements MembersInjector<MySearchMainFragment> {
  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  public MySearchMainFragment_MembersInjector(
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<Retrofit> retrofitProvider) {
    // These checks run only when Java assertions are enabled; without them a null provider fails
    // later, inside injectMembers.
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<MySearchMainFragment> create(
      Provider<SharedPreferences> userSharedPreferencesProvider, Provider<Retrofit> retrofitProvider) {
    return new MySearchMainFragment_MembersInjector(userSharedPreferencesProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(MySearchMainFragment instance) {
    // A null instance fails at once with a NullPointerException, before either field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
    instance.retrofit = retrofitProvider.get();
  }
}
