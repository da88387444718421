/*
 * Declares a MainScope Dagger component, depending on AppComponent, whose inject method fills the
 * injected fields of LearningReportDetailActivity.
 */
package com.example.yuwentianxia.component.my;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.mine.LearningReportDetailActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface LearningReportDetailComponent {
    void inject(LearningReportDetailActivity learningReportDetailActivity);
}
