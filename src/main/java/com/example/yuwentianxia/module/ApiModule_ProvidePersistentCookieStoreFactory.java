/*
 * Dagger factory that creates a PersistentCookieStore from the unqualified SharedPreferences and
 * the Context, through ApiModule.providePersistentCookieStore.
 */
package com.example.yuwentianxia.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.yuwentianxia.internet.PersistentCookieStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidePersistentCookieStoreFactory
    implements Factory<PersistentCookieStore> {
  private final ApiModule module;

  private final Provider<SharedPreferences> sharedPreferenceProvider;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvidePersistentCookieStoreFactory(
      ApiModule module,
      Provider<SharedPreferences> sharedPreferenceProvider,
      Provider<Context> contextProvider) {
    // Asserts check for null only when assertions are enabled; otherwise a null argument surfaces
    // later in get().
    assert module != null;
    this.module = module;
    assert sharedPreferenceProvider != null;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PersistentCookieStore get() {
    // The module method takes preferences first and Context second, the reverse of the store's
    // constructor, which ApiModule reorders. Each call builds a new store, and a null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePersistentCookieStore(sharedPreferenceProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<PersistentCookieStore> create(
      ApiModule module,
      Provider<SharedPreferences> sharedPreferenceProvider,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvidePersistentCookieStoreFactory(
        module, sharedPreferenceProvider, contextProvider);
  }
}
