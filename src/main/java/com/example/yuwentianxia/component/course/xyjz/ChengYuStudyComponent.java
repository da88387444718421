/*
 * Declares a MainScope Dagger component that depends on AppComponent and injects a
 * ChengYuStudyActivity.
 */
package com.example.yuwentianxia.component.course.xyjz;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.course.xyjz.ChengYuStudyActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface ChengYuStudyComponent {
    void inject(ChengYuStudyActivity chengYuStudyActivity);
}
