/*
 * Component in MainScope whose bindings come from AppComponent; its single inject method fills the
 * fields of an XunYuanJieZiActivity before use.
 */
package com.example.yuwentianxia.component.course;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.course.xyjz.XunYuanJieZiActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface XunYuanJieZiComponent {
    void inject(XunYuanJieZiActivity xunYuanJieZiActivity);
}
