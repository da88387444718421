/*
 * Builds a Dagger component that injects SharedPreferences and Retrofit, both taken from an
 * AppComponent, into MyWritingFragment. initialize wraps the two AppComponent getters in factories
 * and hands them to the fragment's members injector. inject forwards the fragment to that
 * injector, so the getters run at injection time.
 */
package com.example.yuwentianxia.component.mine.write;

import android.content.SharedPreferences;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.ui.fragment.my.MyWritingFragment;
import com.example.yuwentianxia.ui.fragment.my.MyWritingFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerMineWritingFragmentComponent implements MineWritingFragmentComponent {
  private Provider<SharedPreferences> getSharedPreferencesProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private MembersInjector<MyWritingFragment> myWritingFragmentMembersInjector;

  private DaggerMineWritingFragmentComponent(Builder builder) {
    // This is checked only when assertions are enabled; build() always passes a non-null Builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The factory copies the AppComponent reference when it is created, and get() delegates to it
    // on every call without caching.
    this.getSharedPreferencesProvider =
        new Factory<SharedPreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPreferences get() {
            // If AppComponent returns null, injection fails here with this message.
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

    // This must follow both provider assignments, because create receives the field values as they
    // are now.
    this.myWritingFragmentMembersInjector =
        MyWritingFragment_MembersInjector.create(getSharedPreferencesProvider, getRetrofitProvider);
  }

  @Override
  public void inject(MyWritingFragment myWritingFragment) {
    myWritingFragmentMembersInjector.injectMembers(myWritingFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public MineWritingFragmentComponent build() {
      // Neither factory could resolve without an AppComponent, so build() throws
      // IllegalStateException naming it.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineWritingFragmentComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected immediately; the last value set before build() is the one used.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
