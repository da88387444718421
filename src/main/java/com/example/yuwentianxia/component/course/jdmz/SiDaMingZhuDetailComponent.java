/*
 * Component in MainScope whose bindings come from AppComponent; its single inject method fills the
 * fields of a SiDaMingZhuDetailActivity, so it needs an AppComponent.
 */
package com.example.yuwentianxia.component.course.jdmz;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.course.jdmz.SiDaMingZhuDetailActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface SiDaMingZhuDetailComponent {
    void inject(SiDaMingZhuDetailActivity siDaMingZhuDetailActivity);
}
