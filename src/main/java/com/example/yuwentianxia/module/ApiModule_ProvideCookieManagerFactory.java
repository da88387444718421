/*
 * Dagger factory that yields a CookiesManager by fetching a PersistentCookieStore and a Context
 * from their providers and passing them to ApiModule.provideCookieManager.
 */
package com.example.yuwentianxia.module;

import android.content.Context;

import com.example.yuwentianxia.internet.CookiesManager;
import com.example.yuwentianxia.internet.PersistentCookieStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideCookieManagerFactory implements Factory<CookiesManager> {
  private final ApiModule module;

  private final Provider<PersistentCookieStore> persistentCookieStoreProvider;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideCookieManagerFactory(
      ApiModule module,
      Provider<PersistentCookieStore> persistentCookieStoreProvider,
      Provider<Context> contextProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later in get().
    assert module != null;
    this.module = module;
    assert persistentCookieStoreProvider != null;
    this.persistentCookieStoreProvider = persistentCookieStoreProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CookiesManager get() {
    // This method does no caching: each call fetches both dependencies and calls the module again.
    // A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCookieManager(persistentCookieStoreProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor, with the same argument order.
   */
  public static Factory<CookiesManager> create(
      ApiModule module,
      Provider<PersistentCookieStore> persistentCookieStoreProvider,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideCookieManagerFactory(
        module, persistentCookieStoreProvider, contextProvider);
  }
}
