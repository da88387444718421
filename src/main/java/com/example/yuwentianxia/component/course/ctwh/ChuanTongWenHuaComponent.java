/*
 * Component in MainScope whose bindings come from AppComponent; its single inject method fills the
 * fields of a ChuanTongWenHuaActivity, so it needs an AppComponent.
 */
package com.example.yuwentianxia.component.course.ctwh;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.course.ctwh.ChuanTongWenHuaActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface ChuanTongWenHuaComponent {
    void inject(ChuanTongWenHuaActivity chuanTongWenHuaActivity);
}
