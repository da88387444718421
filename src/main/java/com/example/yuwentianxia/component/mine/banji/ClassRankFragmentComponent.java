/*
 * Declares a Dagger component marked MainScope that depends on AppComponent and injects a
 * MyClassRankFragment through its single inject method.
 */
package com.example.yuwentianxia.component.mine.banji;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.fragment.menu.MyClassRankFragment;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface ClassRankFragmentComponent {
    void inject(MyClassRankFragment myClassRankFragment);
}
