/*
 * Declares a Dagger component, marked MainScope, whose objects come from AppComponent and which
 * injects an InformationFragment through one method.
 */
package com.example.yuwentianxia.component.message;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.scope.MainScope;
import com.example.yuwentianxia.ui.fragment.message.InformationFragment;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class)
public interface InforComponent {
    void inject(InformationFragment informationFragment);
}
