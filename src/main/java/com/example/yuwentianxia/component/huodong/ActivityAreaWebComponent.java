/*
 * Declares a component in the MainScope that depends on AppComponent and fills an
 * ActivityAreaWebContentActivity through its single inject method.
 */
package com.example.yuwentianxia.component.huodong;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.huodong.ActivityAreaWebContentActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface ActivityAreaWebComponent {
    void inject(ActivityAreaWebContentActivity activityAreaWebContentActivity);
}
