/*
 * Declares the MainScope component for ZiYuanLeiBieFragment that depends on AppComponent.
 * DaggerZiYuanLeiBieComponent implements it from an AppComponent.
 */
package com.example.yuwentianxia.component.course.xyjz;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.fragment.course.ZiYuanLeiBieFragment;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface ZiYuanLeiBieComponent {
    void inject(ZiYuanLeiBieFragment ziYuanLeiBieFragment);
}
