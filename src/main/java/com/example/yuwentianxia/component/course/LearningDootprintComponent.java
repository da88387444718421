/*
 * Component in MainScope whose bindings come from AppComponent; its single inject method fills the
 * fields of a LearningFootprintActivity, so an AppComponent instance is needed to build it.
 */
package com.example.yuwentianxia.component.course;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.self.LearningFootprintActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface LearningDootprintComponent {
    void inject(LearningFootprintActivity learningFootprintActivity);
}
