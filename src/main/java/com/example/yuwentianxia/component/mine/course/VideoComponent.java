/*
 * Declares a Dagger component, annotated MainScope and depending on AppComponent, whose one inject
 * method fills VideoActivity's injected members.
 */
package com.example.yuwentianxia.component.mine.course;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.menu.VideoActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface VideoComponent {
    void inject(VideoActivity videoActivity);
}
