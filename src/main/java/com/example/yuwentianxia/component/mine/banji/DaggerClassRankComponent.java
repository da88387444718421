/*
 * Provides a ClassRankActivity with an OkHttpClient, a Retrofit, a Context and SharedPreferences
 * from an AppComponent. A Builder carries the required AppComponent, and build() refuses to
 * proceed without one. The constructor's initialize wraps each AppComponent getter in a Provider
 * and combines the four in a MembersInjector. inject() hands the activity to that injector, so it
 * must follow build().
 */
package com.example.yuwentianxia.component.mine.banji;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.ui.activity.menu.myclass.ClassRankActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.ClassRankActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * An instance serves only the AppComponent its Builder held when build() ran.
 */
public final class DaggerClassRankComponent implements ClassRankComponent {
  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<Context> getContextProvider;

  private Provider<SharedPreferences> getSharedPreferencesProvider;

  private MembersInjector<ClassRankActivity> classRankActivityMembersInjector;

  private DaggerClassRankComponent(Builder builder) {
    // Only build() calls this, after its own null check; the assert matters only when the JVM runs
    // with assertions enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The anonymous Factory reads builder.appComponent once into a final field, which separates it
    // from later Builder changes. Each get() calls getOkHttpClient() anew; nothing is fetched
    // while initialize runs.
    this.getOkHttpClientProvider =
        new Factory<OkHttpClient>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OkHttpClient get() {
            // A null result becomes a NullPointerException with this message; the Retrofit,
            // Context and SharedPreferences providers repeat the check for their own getters.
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

    // The four providers are passed by position in the order OkHttpClient, Retrofit, Context,
    // SharedPreferences.
    this.classRankActivityMembersInjector =
        ClassRankActivity_MembersInjector.create(
            getOkHttpClientProvider,
            getRetrofitProvider,
            getContextProvider,
            getSharedPreferencesProvider);
  }

  @Override
  public void inject(ClassRankActivity classRankActivity) {
    // The single injector from initialize is reused for every call, whichever activity is passed.
    classRankActivityMembersInjector.injectMembers(classRankActivity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * If appComponent(...) was never called, this throws IllegalStateException with AppComponent's
     * canonical name in the message.
     */
    public ClassRankComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassRankComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws a NullPointerException at once; a repeat call replaces the stored
      // value, and the same Builder is returned for chaining.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
