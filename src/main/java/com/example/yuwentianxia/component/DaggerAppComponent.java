/*
 * Implements AppComponent by chaining module factories into providers: context, preferences,
 * cookie store, cookie manager, interceptor, OkHttp client, then Retrofit. Each provider is
 * wrapped in DoubleCheck, so a binding is created lazily on its first get() and reused for the
 * life of this component. Builder must receive both modules before build() succeeds, and
 * initialize() then creates every provider once, in dependency order.
 */
package com.example.yuwentianxia.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.yuwentianxia.internet.CookiesManager;
import com.example.yuwentianxia.internet.CustomIntercepter;
import com.example.yuwentianxia.internet.PersistentCookieStore;
import com.example.yuwentianxia.module.ApiModule;
import com.example.yuwentianxia.module.ApiModule_ProvideCookieManagerFactory;
import com.example.yuwentianxia.module.ApiModule_ProvideCustomIntercepterFactory;
import com.example.yuwentianxia.module.ApiModule_ProvideOkHttpClientFactory;
import com.example.yuwentianxia.module.ApiModule_ProvidePersistentCookieStoreFactory;
import com.example.yuwentianxia.module.ApiModule_ProvideRetrofitFactory;
import com.example.yuwentianxia.module.ApiModule_ProvideSharedPreferencesFactory;
import com.example.yuwentianxia.module.AppModule;
import com.example.yuwentianxia.module.AppModule_ProvideContextFactory;
import com.example.yuwentianxia.module.AppModule_ProvideUserSharedPreferencesFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<PersistentCookieStore> providePersistentCookieStoreProvider;

  private Provider<CookiesManager> provideCookieManagerProvider;

  private Provider<CustomIntercepter> provideCustomIntercepterProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<SharedPreferences> provideUserSharedPreferencesProvider;

  /**
   * Reachable only through Builder.build(), which has already checked that both modules are set.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the current value of the provider fields it depends on,
   * so those fields must be assigned before it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // These preferences come from ApiModule and feed the cookie store below; they are a separate
    // binding from the user preferences built last.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            ApiModule_ProvideSharedPreferencesFactory.create(
                builder.apiModule, provideContextProvider));

    this.providePersistentCookieStoreProvider =
        DoubleCheck.provider(
            ApiModule_ProvidePersistentCookieStoreFactory.create(
                builder.apiModule, provideSharedPreferencesProvider, provideContextProvider));

    this.provideCookieManagerProvider =
        DoubleCheck.provider(
            ApiModule_ProvideCookieManagerFactory.create(
                builder.apiModule, providePersistentCookieStoreProvider, provideContextProvider));

    this.provideCustomIntercepterProvider =
        DoubleCheck.provider(
            ApiModule_ProvideCustomIntercepterFactory.create(
                builder.apiModule, provideContextProvider));

    // The client combines the cookie manager and interceptor built above; Retrofit below wraps
    // this same cached client, so both getters share one connection setup.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvideOkHttpClientFactory.create(
                builder.apiModule,
                provideContextProvider,
                provideCookieManagerProvider,
                provideCustomIntercepterProvider));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRetrofitFactory.create(builder.apiModule, provideOkHttpClientProvider));

    // No other provider depends on the user preferences, so this one can come last; only
    // getSharedPreferences() reads it.
    this.provideUserSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserSharedPreferencesFactory.create(
                builder.appModule, provideContextProvider));
  }

  /**
   * Each getter calls get() on a DoubleCheck provider, so repeated calls return the same instance
   * rather than building a new one.
   */
  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    return provideRetrofitProvider.get();
  }

  /**
   * Serves the "user"-qualified interface method from AppModule's user preferences provider.
   */
  @Override
  public SharedPreferences getSharedPreferences() {
    return provideUserSharedPreferencesProvider.get();
  }

  @Override
  public PersistentCookieStore getPersistentCookieStore() {
    return providePersistentCookieStoreProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  public static final class Builder {
    private ApiModule apiModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing module; appModule is checked first, so with
     * both unset the message names AppModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull rejects null at once, and a second call replaces the module set earlier;
     * apiModule(...) below follows the same rule.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
