/*
 * Declares a Dagger component marked MainScope that takes its objects from AppComponent and
 * injects a MyMessageContentActivity through its single method.
 */
package com.example.yuwentianxia.component.message;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.message.MyMessageContentActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface MyMessageContentComponent {
    void inject(MyMessageContentActivity myMessageContentActivity);
}
