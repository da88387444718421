/*
 * Declares a MainScope Dagger component that relies on AppComponent for its bindings and fills the
 * injected members of KaiShiXieZuoPhotoActivity.
 */
package com.example.yuwentianxia.component.mine.xiezuo;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.menu.xiezuotisheng.KaiShiXieZuoPhotoActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface KaiShiXieZuoPhotoComponent {
    void inject(KaiShiXieZuoPhotoActivity kaiShiXieZuoPhotoActivity);
}
