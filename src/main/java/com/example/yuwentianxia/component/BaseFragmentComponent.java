/*
 * Component in MainScope that draws its bindings from AppComponent and injects them into a
 * BaseFragment.
 */
package com.example.yuwentianxia.component;

import com.example.yuwentianxia.BaseFragment;
import com.example.yuwentianxia.scope.MainScope;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface BaseFragmentComponent {
    void inject(BaseFragment baseFragment);
}
