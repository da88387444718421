/*
 * Declares a component in the MainScope that depends on AppComponent and whose single inject
 * method fills a HuoDongMainFragment.
 */
package com.example.yuwentianxia.component.huodong;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.fragment.huodong.HuoDongMainFragment;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface HuoDongLitsComponent {
    void inject(HuoDongMainFragment huoDongMainFragment);
}
