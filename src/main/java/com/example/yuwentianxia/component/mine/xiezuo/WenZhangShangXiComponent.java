/*
 * Declares the Dagger component that fills WenZhangShangXiActivity's injected members from values
 * AppComponent exposes, under the MainScope scope annotation.
 */
package com.example.yuwentianxia.component.mine.xiezuo;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.menu.xiezuotisheng.WenZhangShangXiActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface WenZhangShangXiComponent {
    void inject(WenZhangShangXiActivity wenZhangShangXiActivity);
}
