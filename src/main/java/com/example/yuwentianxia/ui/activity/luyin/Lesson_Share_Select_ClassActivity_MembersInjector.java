/*
 * Fills the dependency fields of Lesson_Share_Select_ClassActivity from four Providers. The
 * constructor, or create, stores the providers. injectMembers then takes a value from each
 * provider for the inherited fields and for the activity's own apiRetrofit and appContext. The
 * static injectRetrofit and injectContext set just one of the activity's own fields from a given
 * provider.
 */
package com.example.yuwentianxia.ui.activity.luyin;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class Lesson_Share_Select_ClassActivity_MembersInjector
    implements MembersInjector<Lesson_Share_Select_ClassActivity> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  public Lesson_Share_Select_ClassActivity_MembersInjector(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, at injection time.
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userSharedPreferencesProvider != null;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
  }

  public static MembersInjector<Lesson_Share_Select_ClassActivity> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider) {
    return new Lesson_Share_Select_ClassActivity_MembersInjector(
        okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(Lesson_Share_Select_ClassActivity instance) {
    // Fails at once with a clear message instead of a bare NullPointerException on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // okHttpClient, retrofit, context and userSharedPreferences are not declared in the activity's
    // own code, so they are inherited from its superclass.
    instance.okHttpClient = okHttpClientProvider.get();
    instance.retrofit = retrofitProvider.get();
    instance.context = contextProvider.get();
    instance.userSharedPreferences = userSharedPreferencesProvider.get();
    // retrofitProvider.get() is called a second time for apiRetrofit. Whether it returns the same
    // object as the inherited retrofit field depends on how the provider is scoped; the same holds
    // for appContext below.
    instance.apiRetrofit = retrofitProvider.get();
    instance.appContext = contextProvider.get();
  }

  public static void injectRetrofit(
      Lesson_Share_Select_ClassActivity instance, Provider<Retrofit> retrofitProvider) {
    instance.apiRetrofit = retrofitProvider.get();
  }

  public static void injectContext(
      Lesson_Share_Select_ClassActivity instance, Provider<Context> contextProvider) {
    instance.appContext = contextProvider.get();
  }
}
