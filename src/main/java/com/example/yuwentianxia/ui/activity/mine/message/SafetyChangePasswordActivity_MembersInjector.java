/*
 * Fills four inherited fields of the activity: the HTTP client, the Retrofit instance each request
 * builds its service from, the context and the user preferences. The providers are supplied once
 * through create or the constructor. injectMembers then pulls a value from each provider on every
 * call, so whether instances are shared depends on how those providers are scoped.
 */
package com.example.yuwentianxia.ui.activity.mine.message;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SafetyChangePasswordActivity_MembersInjector implements MembersInjector<SafetyChangePasswordActivity> {

     private final Provider<OkHttpClient> okHttpClientProvider;

     private final Provider<Retrofit> retrofitProvider;

     private final Provider<Context> contextProvider;

     private final Provider<SharedPreferences> userSharedPreferencesProvider;

     public SafetyChangePasswordActivity_MembersInjector(
             Provider<OkHttpClient> okHttpClientProvider,
             Provider<Retrofit> retrofitProvider,
             Provider<Context> contextProvider,
             Provider<SharedPreferences> userSharedPreferencesProvider) {  
         // A null provider fails this assert only when assertions are enabled. Otherwise it is
         // stored and causes a NullPointerException later, in injectMembers.
         assert okHttpClientProvider != null;
         this.okHttpClientProvider = okHttpClientProvider;  
         assert retrofitProvider != null;
         this.retrofitProvider = retrofitProvider;  
         assert contextProvider != null;
         this.contextProvider = contextProvider;  
         assert userSharedPreferencesProvider != null;
         this.userSharedPreferencesProvider = userSharedPreferencesProvider;
     }

    public static MembersInjector<SafetyChangePasswordActivity> create(
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Retrofit> retrofitProvider,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> userSharedPreferencesProvider) {  
          return new SafetyChangePasswordActivity_MembersInjector(
              okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
    }

    @Override
    public void injectMembers(SafetyChangePasswordActivity instance) {  
        // A null activity is rejected up front, with a clear message, before any provider is asked
        // for a value.
        if (instance == null) {  
          throw new NullPointerException("Cannot inject members into a null reference");
        }  
        instance.okHttpClient = okHttpClientProvider.get();  
        instance.retrofit = retrofitProvider.get();  
        instance.context = contextProvider.get();  
        instance.userSharedPreferences = userSharedPreferencesProvider.get();
    }

}
