/*
 * Declares a MainScope component that depends on AppComponent and fills a ClassFragment's injected
 * members through its inject method.
 */
package com.example.yuwentianxia.component.group;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.fragment.main.ClassFragment;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface ClassComponent {
    void inject(ClassFragment classFragment);
}
