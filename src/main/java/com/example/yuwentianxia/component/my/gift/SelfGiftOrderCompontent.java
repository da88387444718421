/*
 * Declares the MainScope Dagger component that injects AppComponent's bindings into a
 * SelfGiftOrderFragment rather than an activity.
 */
package com.example.yuwentianxia.component.my.gift;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.fragment.self.SelfGiftOrderFragment;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface SelfGiftOrderCompontent {
    void inject(SelfGiftOrderFragment selfGiftOrderFragment);
}
