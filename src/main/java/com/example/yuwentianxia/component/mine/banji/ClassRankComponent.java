/*
 * Declares a Dagger component marked MainScope that draws on AppComponent and fills a
 * ClassRankActivity through its one inject method.
 */
package com.example.yuwentianxia.component.mine.banji;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.menu.myclass.ClassRankActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface ClassRankComponent {
    void inject(ClassRankActivity classRankActivity);
}
