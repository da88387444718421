/*
 * Declares the MainScope Dagger component that injects AppComponent's exposed values into an
 * OpinionActivity through its inject method.
 */
package com.example.yuwentianxia.component.my;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.mine.OpinionActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface OpinionComponent {
    void inject(OpinionActivity opinionActivity);
}
