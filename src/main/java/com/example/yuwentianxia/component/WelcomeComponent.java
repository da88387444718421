/*
 * Component in MainScope that depends on AppComponent for its bindings and injects them into a
 * WelcomActivity.
 */
package com.example.yuwentianxia.component;

import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.WelcomActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface WelcomeComponent {
    void inject(WelcomActivity welcomActivity);
}
