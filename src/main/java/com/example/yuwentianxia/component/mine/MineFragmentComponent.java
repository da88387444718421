/*
 * Declares a Dagger component marked MainScope that draws its objects from AppComponent and
 * injects a MyFragment through one method.
 */
package com.example.yuwentianxia.component.mine;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.fragment.main.MyFragment;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface MineFragmentComponent {
    void inject(MyFragment myFragment);
}
