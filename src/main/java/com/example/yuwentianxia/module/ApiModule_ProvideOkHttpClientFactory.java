/*
 * Dagger factory that builds an OkHttpClient by resolving a Context, a CookiesManager and a
 * CustomIntercepter from their providers and handing them to ApiModule.provideOkHttpClient.
 */
package com.example.yuwentianxia.module;

import android.content.Context;

import com.example.yuwentianxia.internet.CookiesManager;
import com.example.yuwentianxia.internet.CustomIntercepter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CookiesManager> cookiesManagerProvider;

  private final Provider<CustomIntercepter> customIntercepterProvider;

  public ApiModule_ProvideOkHttpClientFactory(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<CookiesManager> cookiesManagerProvider,
      Provider<CustomIntercepter> customIntercepterProvider) {
    // Each assert guards only when assertions are enabled, so without them null providers are
    // accepted here.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert cookiesManagerProvider != null;
    this.cookiesManagerProvider = cookiesManagerProvider;
    assert customIntercepterProvider != null;
    this.customIntercepterProvider = customIntercepterProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are resolved left to right: context, then cookie manager, then interceptor. Each
    // call builds a fresh client, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(
            contextProvider.get(), cookiesManagerProvider.get(), customIntercepterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor, taking the providers in the same order.
   */
  public static Factory<OkHttpClient> create(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<CookiesManager> cookiesManagerProvider,
      Provider<CustomIntercepter> customIntercepterProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(
        module, contextProvider, cookiesManagerProvider, customIntercepterProvider);
  }
}
