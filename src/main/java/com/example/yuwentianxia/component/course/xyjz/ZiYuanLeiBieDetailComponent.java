/*
 * Declares the MainScope component for ZiYuanLeiBieDetailActivity that depends on AppComponent.
 * DaggerZiYuanLeiBieDetailComponent implements it by injecting four AppComponent values.
 */
package com.example.yuwentianxia.component.course.xyjz;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.course.xyjz.ZiYuanLeiBieDetailActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface ZiYuanLeiBieDetailComponent {
    void inject(ZiYuanLeiBieDetailActivity ziYuanLeiBieDetailActivity);
}
