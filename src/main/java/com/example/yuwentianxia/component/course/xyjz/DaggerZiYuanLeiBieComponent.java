/*
 * Fills the injected members of a ZiYuanLeiBieFragment with the SharedPreferences and Retrofit
 * that an AppComponent exposes. The caller gives the Builder an AppComponent and then calls
 * build(), which checks that the AppComponent is set. initialize() wraps the two AppComponent
 * accessors as providers and passes them to the fragment's members injector. inject() runs that
 * injector on each fragment passed to it.
 */
package com.example.yuwentianxia.component.course.xyjz;

import android.content.SharedPreferences;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.ui.fragment.course.ZiYuanLeiBieFragment;
import com.example.yuwentianxia.ui.fragment.course.ZiYuanLeiBieFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerZiYuanLeiBieComponent implements ZiYuanLeiBieComponent {
  private Provider<SharedPreferences> getSharedPreferencesProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private MembersInjector<ZiYuanLeiBieFragment> ziYuanLeiBieFragmentMembersInjector;

  private DaggerZiYuanLeiBieComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Nothing is cached: each get() asks the AppComponent again and throws NullPointerException if
    // it returns null.
    this.getSharedPreferencesProvider =
        new Factory<SharedPreferences>() {
          // This field captures builder.appComponent once, when initialize() runs, so the provider
          // keeps that AppComponent even if the builder is changed later.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPreferences get() {
            return Preconditions.checkNotNull(
                appComponent.getSharedPreferences(),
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

    // The injector is created once, and both providers are handed to it in the order
    // SharedPreferences, then Retrofit.
    this.ziYuanLeiBieFragmentMembersInjector =
        ZiYuanLeiBieFragment_MembersInjector.create(
            getSharedPreferencesProvider,
            getRetrofitProvider);
  }

  @Override
  public void inject(ZiYuanLeiBieFragment ziYuanLeiBieFragment) {
    ziYuanLeiBieFragmentMembersInjector.injectMembers(ziYuanLeiBieFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public ZiYuanLeiBieComponent build() {
      // Every provider reads the AppComponent, so build() refuses to create a component without
      // one and names AppComponent in the error.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerZiYuanLeiBieComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws at once, so the IllegalStateException in build() only happens when
      // this setter is skipped.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
