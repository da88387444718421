/*
 * Component in MainScope whose bindings come from AppComponent; its single inject method fills the
 * fields of a GuoXueJingCuiActivity, so it needs an AppComponent.
 */
package com.example.yuwentianxia.component.course.gxjc;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.course.gxjc.GuoXueJingCuiActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface GuoXueJingCuiContentComponent {
    void inject(GuoXueJingCuiActivity guoXueJingCuiActivity);
}
