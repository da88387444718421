/*
 * Supplies the user SharedPreferences by calling AppModule.provideUserSharedPreferences with the
 * Context from the injected provider. Each get repeats both calls, since this class stores no
 * result.
 */
package com.example.yuwentianxia.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideUserSharedPreferencesFactory(
      AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The module must not return null; a null here throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideUserSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideUserSharedPreferencesFactory(module, contextProvider);
  }
}
