/*
 * Declares a MainScope Dagger component that depends on AppComponent and exposes one inject method
 * for DyPutQuestionActivity.
 */
package com.example.yuwentianxia.component.dayi;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.dayi.DyPutQuestionActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface DaYiPutQuestionComponent {
    void inject(DyPutQuestionActivity dyPutQuestionActivity);
}
