/*
 * Declares a Dagger component in MainScope that depends on AppComponent and injects a
 * TangShiSongCiActivity.
 */
package com.example.yuwentianxia.component.course.tssc;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.course.tssc.TangShiSongCiActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface TangShiSongCiComponent {
    void inject(TangShiSongCiActivity tangShiSongCiActivity);
}
