/*
 * Component in MainScope whose bindings come from AppComponent; its single inject method fills the
 * fields of a ChuanTongWenHuaDetailActivity, so it needs an AppComponent.
 */
package com.example.yuwentianxia.component.course.ctwh;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.course.ctwh.ChuanTongWenHuaDetailActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface ChuanTongWenHuaDetailComponent {
    void inject(ChuanTongWenHuaDetailActivity chuanTongWenHuaDetailActivity);
}
