/*
 * Declares a MainScope Dagger component, built on AppComponent, whose inject method supplies
 * XieZuoTiShengActivity with its injected dependencies.
 */
package com.example.yuwentianxia.component.mine.xiezuo;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.menu.xiezuotisheng.XieZuoTiShengActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface XieZuoComponent {
    void inject(XieZuoTiShengActivity xieZuoTiShengActivity);
}
