/*
 * Declares a MainScope Dagger component that depends on AppComponent and injects a
 * TangShiSongCiListActivity through inject.
 */
package com.example.yuwentianxia.component.course.tssc;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.activity.course.tssc.TangShiSongCiListActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface TangShiSongCiListComponent {
    void inject(TangShiSongCiListActivity tangShiSongCiListActivity);
}
