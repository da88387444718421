/*
 * Dagger component for RegisteredActivity, implemented by DaggerRegisteredAddComponent, which
 * takes every injected object from the AppComponent.
 */
package com.example.yuwentianxia.component.start;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.self.RegisteredActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface RegisteredAddComponent {
    void inject(RegisteredActivity registeredActivity);
}
