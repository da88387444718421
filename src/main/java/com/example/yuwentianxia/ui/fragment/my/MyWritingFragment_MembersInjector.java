/*
 * Fills the userSharedPreferences and retrofit fields of a MyWritingFragment from two providers.
 * The constructor and create only store them. Each injectMembers call requests one value per
 * provider, so whether fragments share instances follows from each provider's scope.
 */
package com.example.yuwentianxia.ui.fragment.my;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyWritingFragment_MembersInjector implements MembersInjector<MyWritingFragment> {
  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  public MyWritingFragment_MembersInjector(
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<Retrofit> retrofitProvider) {
    // Runs only when assertions are enabled; without them a null provider surfaces later, as a
    // failure inside injectMembers.
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<MyWritingFragment> create(
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<Retrofit> retrofitProvider) {
    return new MyWritingFragment_MembersInjector(userSharedPreferencesProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(MyWritingFragment instance) {
    // Rejects a null target with an explicit NullPointerException before either provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
    instance.retrofit = retrofitProvider.get();
  }
}
