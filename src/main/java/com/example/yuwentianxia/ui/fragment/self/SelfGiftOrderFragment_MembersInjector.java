/*
 * Implements Dagger's MembersInjector for SelfGiftOrderFragment. It holds one Provider for
 * SharedPreferences and one for Retrofit, and on each injectMembers call it writes a value from
 * each into the fragment's userSharedPreferences and retrofit fields.
 */
package com.example.yuwentianxia.ui.fragment.self;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SelfGiftOrderFragment_MembersInjector
    implements MembersInjector<SelfGiftOrderFragment> {
  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  public SelfGiftOrderFragment_MembersInjector(
      Provider<SharedPreferences> userSharedPreferencesProvider, Provider<Retrofit> retrofitProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // accepted here and fails later, when injectMembers calls get on it.
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<SelfGiftOrderFragment> create(
      Provider<SharedPreferences> userSharedPreferencesProvider, Provider<Retrofit> retrofitProvider) {
    return new SelfGiftOrderFragment_MembersInjector(userSharedPreferencesProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(SelfGiftOrderFragment instance) {
    // A null fragment is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
    instance.retrofit = retrofitProvider.get();
  }
}
