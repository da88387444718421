/*
 * Declares a Dagger component scoped with MainScope, depending on AppComponent, whose one method
 * injects a TangShiSongCiDetailActivity.
 */
package com.example.yuwentianxia.component.course.tssc;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.course.tssc.TangShiSongCiDetailActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface TangShiSongCiDetailComponent {
    void inject(TangShiSongCiDetailActivity tangShiSongCiDetailActivity);
}
