/*
 * Component in MainScope that depends on AppComponent for its bindings and injects them into a
 * LoginActivity.
 */
package com.example.yuwentianxia.component;

import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.login.LoginActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginActivity loginActivity);
}
