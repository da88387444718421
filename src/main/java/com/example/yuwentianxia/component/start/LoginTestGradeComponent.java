/*
 * Dagger component whose inject method fills a LoginTestSelectGradeActivity's members, drawing the
 * injected objects from an AppComponent dependency it cannot be built without.
 */
package com.example.yuwentianxia.component.start;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.login.LoginTestSelectGradeActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface LoginTestGradeComponent {
    void inject(LoginTestSelectGradeActivity loginTestSelectGradeActivity);
}
