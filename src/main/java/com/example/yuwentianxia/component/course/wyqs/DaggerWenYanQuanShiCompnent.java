/*
 * Injects a WenYanQuanShiActivity with an OkHttpClient, a Retrofit, a Context and
 * SharedPreferences drawn from an AppComponent. Builder.appComponent must be called before
 * build(), which constructs the component and runs initialize once. initialize adapts each
 * AppComponent getter into a Provider that caches nothing and passes the four providers to the
 * activity's members injector. inject hands each activity to that injector.
 */
package com.example.yuwentianxia.component.course.wyqs;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.ui.activity.course.wyqs.WenYanQuanShiActivity;
import com.example.yuwentianxia.ui.activity.course.wyqs.WenYanQuanShiActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerWenYanQuanShiCompnent implements WenYanQuanShiCompnent {
  /**
   * Assigned only in initialize; each get() goes to appComponent.getOkHttpClient().
   */
  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<Context> getContextProvider;

  private Provider<SharedPreferences> getSharedPreferencesProvider;

  private MembersInjector<WenYanQuanShiActivity> wenYanQuanShiActivityMembersInjector;

  private DaggerWenYanQuanShiCompnent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getOkHttpClientProvider =
        new Factory<OkHttpClient>() {
          // Read from the Builder when this Factory is built, so a later Builder change does not
          // alter this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OkHttpClient get() {
            // If the AppComponent returns null, this throws a NullPointerException during
            // injection rather than at build time.
            return Preconditions.checkNotNull(
                appComponent.getOkHttpClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.getRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getSharedPreferencesProvider =
        new Factory<SharedPreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPreferences get() {
            return Preconditions.checkNotNull(
                appComponent.getSharedPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This has to come after the four provider assignments, because create is given the provider
    // fields as they are now.
    this.wenYanQuanShiActivityMembersInjector =
        WenYanQuanShiActivity_MembersInjector.create(
            getOkHttpClientProvider,
            getRetrofitProvider,
            getContextProvider,
            getSharedPreferencesProvider);
  }

  @Override
  public void inject(WenYanQuanShiActivity wenYanQuanShiActivity) {
    wenYanQuanShiActivityMembersInjector.injectMembers(wenYanQuanShiActivity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public WenYanQuanShiCompnent build() {
      // Unset only when appComponent(...) was never called; this failure names the missing type
      // instead of leaving a null to break inside a provider.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWenYanQuanShiCompnent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Refuses null with a NullPointerException straight away, and returns this so calls can be
      // chained before build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
