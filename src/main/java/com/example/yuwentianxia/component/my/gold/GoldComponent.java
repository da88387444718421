/*
 * Declares a MainScope Dagger component that takes its dependencies from AppComponent and injects
 * a GoldActivity.
 */
package com.example.yuwentianxia.component.my.gold;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.mine.gold.GoldActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface GoldComponent {
    void inject(GoldActivity goldActivity);
}
