/*
 * Declares a MainScope Dagger component that depends on AppComponent, with inject for a
 * WenYanQuanShiActivity.
 */
package com.example.yuwentianxia.component.course.wyqs;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.course.wyqs.WenYanQuanShiActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface WenYanQuanShiCompnent {
    void inject(WenYanQuanShiActivity wenYanQuanShiActivity);
}
