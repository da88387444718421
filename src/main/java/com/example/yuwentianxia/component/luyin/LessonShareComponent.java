/*
 * Declares a component in the MainScope that depends on AppComponent and whose single inject
 * method fills a Lesson_Share_YunXueActivity.
 */
package com.example.yuwentianxia.component.luyin;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.luyin.Lesson_Share_YunXueActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface LessonShareComponent {
    void inject(Lesson_Share_YunXueActivity lesson_Share_YunXueActivity);
}
