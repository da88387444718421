/*
 * Supplies SharedPreferences by calling ApiModule.provideSharedPreferences with the Context from
 * the injected provider. Nothing is cached here, so each get asks the provider and the module
 * again.
 */
package com.example.yuwentianxia.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideSharedPreferencesFactory(
      ApiModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // A null from the module becomes a NullPointerException carrying this message rather than an
    // injected null.
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }
}
