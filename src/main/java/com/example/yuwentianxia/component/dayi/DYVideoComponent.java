/*
 * Declares a Dagger component, marked MainScope and depending on AppComponent, whose single method
 * injects DYVideoActivity.
 */
package com.example.yuwentianxia.component.dayi;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.dayi.DYVideoActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface DYVideoComponent {
    void inject(DYVideoActivity dYVideoActivity);
}
