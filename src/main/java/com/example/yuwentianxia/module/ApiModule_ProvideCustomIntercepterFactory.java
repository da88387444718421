/*
 * Dagger factory that creates a CustomIntercepter by passing the provided Context to
 * ApiModule.provideCustomIntercepter.
 */
package com.example.yuwentianxia.module;

import android.content.Context;

import com.example.yuwentianxia.internet.CustomIntercepter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideCustomIntercepterFactory implements Factory<CustomIntercepter> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideCustomIntercepterFactory(
      ApiModule module, Provider<Context> contextProvider) {
    // Null checks happen only when assertions are enabled; otherwise a null argument is stored and
    // fails later in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomIntercepter get() {
    // A new interceptor is built on every call; a null from the module raises
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCustomIntercepter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<CustomIntercepter> create(
      ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvideCustomIntercepterFactory(module, contextProvider);
  }
}
