/*
 * Declares a Dagger component, marked MainScope and depending on AppComponent, with one method
 * that injects CYDKTopicActivity.
 */
package com.example.yuwentianxia.component.cydk;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.cydk.CYDKTopicActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface CYDKTopicActivityComponent {
    void inject(CYDKTopicActivity cYDKTopicActivity);
}
