/*
 * Fills the two injected members of a MyFragment instance, userSharedPreferences and retrofit.
 * Each is taken from its own Provider, and create builds the injector from those two providers.
 * injectMembers must run before the fragment reads either field.
 */
package com.example.yuwentianxia.ui.fragment.main;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Sets the two fields MyFragment inherits from BaseFragment: userSharedPreferences and retrofit.
 */
public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  public MyFragment_MembersInjector(
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts check for null providers only when the JVM runs with assertions enabled.
    // Otherwise a null provider is caught only when injectMembers calls it.
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<MyFragment> create(
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<Retrofit> retrofitProvider) {
    return new MyFragment_MembersInjector(userSharedPreferencesProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    // A null fragment fails with a clear message here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether each fragment shares one instance depends on
    // the provider's scope.
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
    instance.retrofit = retrofitProvider.get();
  }
}
