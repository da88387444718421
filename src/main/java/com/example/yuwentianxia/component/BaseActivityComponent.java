/*
 * Component in MainScope that takes its bindings from AppComponent and injects them into a
 * BaseActivity.
 */
package com.example.yuwentianxia.component;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.scope.MainScope;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface BaseActivityComponent {
    void inject(BaseActivity baseActivity);
}
