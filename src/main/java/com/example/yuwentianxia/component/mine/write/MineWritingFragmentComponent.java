/*
 * Dagger component that depends on AppComponent, is annotated with @MainScope, and performs member
 * injection on a MyWritingFragment through its single inject method.
 */
package com.example.yuwentianxia.component.mine.write;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.fragment.my.MyWritingFragment;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface MineWritingFragmentComponent {
    void inject(MyWritingFragment myWritingFragment);
}
