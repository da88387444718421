/*
 * Declares a Dagger component marked MainScope that depends on AppComponent for its objects and
 * injects a SystemInformationFragment through a single method.
 */
package com.example.yuwentianxia.component.message;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.fragment.message.SystemInformationFragment;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface SystemInforComponent {
    void inject(SystemInformationFragment systemInformationFragment);
}
