/*
 * Component in MainScope that depends on AppComponent for its bindings and injects them into a
 * MySearchMainFragment instance.
 */
package com.example.yuwentianxia.component;

import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.fragment.MySearchMainFragment;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface MySearchMainComponent {
    void inject(MySearchMainFragment mySearchMainFragment);
}
