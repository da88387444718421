/*
 * Declares a MainScope component that takes its bindings from AppComponent and fills a
 * GiftShaiDanDetailActivity's injected members through its inject method.
 */
package com.example.yuwentianxia.component.gift;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.gift.GiftShaiDanDetailActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface GiftShaiDanDetailComponent {
    void inject(GiftShaiDanDetailActivity giftShaiDanDetailActivity);
}
