/*
 * Dagger module that exposes the Context handed to its constructor and, from it, a
 * SharedPreferences qualified with @Type("user").
 */
package com.example.yuwentianxia.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.yuwentianxia.Constant;
import com.example.yuwentianxia.scope.Type;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    Context context;
    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return context;
    }

    @Type(value = "user")
    @Provides
    @Singleton
    public SharedPreferences provideUserSharedPreferences(Context context) {
        // Consumers must request this with @Type("user") to get this file rather than the cookie
        // preferences.
        return context.getSharedPreferences(Constant.USER_PREFS, Context.MODE_PRIVATE);
    }
}
