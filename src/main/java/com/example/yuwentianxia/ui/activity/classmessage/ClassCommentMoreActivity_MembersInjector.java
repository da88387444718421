/*
 * Dagger member injector for ClassCommentMoreActivity. It holds one provider per injected field,
 * and on each injectMembers call it assigns the HTTP client, Retrofit instance, context and user
 * preferences that those providers return. create is a static factory that takes the same
 * arguments as the constructor. The asserts check for null providers only when the JVM runs with
 * assertions enabled; otherwise a null provider surfaces later, when injectMembers calls get on
 * it.
 */
package com.example.yuwentianxia.ui.activity.classmessage;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ClassCommentMoreActivity_MembersInjector
        implements MembersInjector<ClassCommentMoreActivity> {
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Retrofit> retrofitProvider;

    private final Provider<Context> contextProvider;

    private final Provider<SharedPreferences> userSharedPreferencesProvider;

    public ClassCommentMoreActivity_MembersInjector(
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Retrofit> retrofitProvider,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> userSharedPreferencesProvider) {
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert userSharedPreferencesProvider != null;
        this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    }

    public static MembersInjector<ClassCommentMoreActivity> create(
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Retrofit> retrofitProvider,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> userSharedPreferencesProvider) {
        return new ClassCommentMoreActivity_MembersInjector(
                okHttpClientProvider, retrofitProvider, contextProvider, userSharedPreferencesProvider);
    }

    @Override
    public void injectMembers(ClassCommentMoreActivity instance) {
        // A null activity is rejected up front rather than failing part-way through the field
        // assignments.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called on every injection, so each activity receives whatever its provider yields
        // at that moment; loadData builds its service from the retrofit field set here.
        instance.okHttpClient = okHttpClientProvider.get();
        instance.retrofit = retrofitProvider.get();
        instance.context = contextProvider.get();
        instance.userSharedPreferences = userSharedPreferencesProvider.get();
    }
}
