/*
 * Declares a component in the MainScope that depends on AppComponent and fills a
 * ShareStudyActivity through its single inject method.
 */
package com.example.yuwentianxia.component.luyin;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.menu.myclass.ShareStudyActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface ShareStudyComponent {
    void inject(ShareStudyActivity shareStudyActivity);
}
