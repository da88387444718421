/*
 * Dagger component interface whose single inject method fills a ForgetPassWordActivity's members
 * from objects provided by its required AppComponent dependency.
 */
package com.example.yuwentianxia.component.start;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.login.ForgetPassWordActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface ForgetPassWrodComponent {
    void inject(ForgetPassWordActivity forgetPassWordActivity);
}
