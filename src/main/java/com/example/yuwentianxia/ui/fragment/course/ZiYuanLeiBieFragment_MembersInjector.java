/*
 * Fills the userSharedPreferences and retrofit fields of ZiYuanLeiBieFragment from two providers.
 * create builds the injector, and each injectMembers call reads a value from each provider then.
 * Passing a null instance throws a NullPointerException instead of failing later.
 */
package com.example.yuwentianxia.ui.fragment.course;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ZiYuanLeiBieFragment_MembersInjector implements MembersInjector<ZiYuanLeiBieFragment> {
  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  public ZiYuanLeiBieFragment_MembersInjector(
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts only take effect when the JVM has assertions enabled.
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<ZiYuanLeiBieFragment> create(
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<Retrofit> retrofitProvider) {
    return new ZiYuanLeiBieFragment_MembersInjector(
        userSharedPreferencesProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(ZiYuanLeiBieFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
    // ZiYuanLeiBieFragment.loadData calls retrofit.create, so this must run before any load.
    instance.retrofit = retrofitProvider.get();
  }
}
