/*
 * Dagger component that injects an IdentityAuthenticationActivity, taking every object it supplies
 * from the AppComponent it depends on.
 */
package com.example.yuwentianxia.component.start;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.self.IdentityAuthenticationActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface IdentityAuthenticationComponent {
    void inject(IdentityAuthenticationActivity identityAuthenticationActivity);
}
