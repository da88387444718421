/*
 * Declares a component in the MainScope that depends on AppComponent and fills a MainFragment via
 * its one inject method.
 */
package com.example.yuwentianxia.component.index;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.fragment.main.MainFragment;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface MainFragmentComponent {
    void inject(MainFragment mainFragment);
}
