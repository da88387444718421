/*
 * Component in MainScope whose bindings come from AppComponent; its single inject method fills the
 * fields of a GuoXueJingCuiListActivity, so it needs an AppComponent.
 */
package com.example.yuwentianxia.component.course.gxjc;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.course.gxjc.GuoXueJingCuiListActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface GuoXueJingCuiListComponent {
    void inject(GuoXueJingCuiListActivity guoXueJingCuiListActivity);
}
