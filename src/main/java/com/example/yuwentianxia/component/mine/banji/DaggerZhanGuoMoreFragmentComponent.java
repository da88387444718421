/*
 * Builds a Dagger component that injects SharedPreferences and Retrofit, both taken from an
 * AppComponent, into ZhanGuoMoreFragment. initialize wraps the two AppComponent getters in
 * factories and passes them to the fragment's members injector. inject forwards to that injector,
 * so the getters run during injection.
 */
package com.example.yuwentianxia.component.mine.banji;

import android.content.SharedPreferences;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.ui.fragment.menu.ZhanGuoMoreFragment;
import com.example.yuwentianxia.ui.fragment.menu.ZhanGuoMoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerZhanGuoMoreFragmentComponent implements ZhanGuoMoreFragmentComponent {
  private Provider<SharedPreferences> getSharedPreferencesProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private MembersInjector<ZhanGuoMoreFragment> zhanGuoMoreFragmentMembersInjector;

  private DaggerZhanGuoMoreFragmentComponent(Builder builder) {
    // This is active only when assertions are on; build() always supplies a non-null Builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The AppComponent reference is copied into the factory when it is created, and get()
    // delegates on every call without caching.
    this.getSharedPreferencesProvider =
        new Factory<SharedPreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPreferences get() {
            // A null from AppComponent stops injection here with this message.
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

    // This must come after both providers are set, since create receives their values at this
    // point.
    this.zhanGuoMoreFragmentMembersInjector =
        ZhanGuoMoreFragment_MembersInjector.create(
            getSharedPreferencesProvider,
            getRetrofitProvider);
  }

  @Override
  public void inject(ZhanGuoMoreFragment zhanGuoMoreFragment) {
    zhanGuoMoreFragmentMembersInjector.injectMembers(zhanGuoMoreFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public ZhanGuoMoreFragmentComponent build() {
      // Without an AppComponent neither factory could resolve, so build() throws
      // IllegalStateException first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerZhanGuoMoreFragmentComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected at once; repeated calls keep the last value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
