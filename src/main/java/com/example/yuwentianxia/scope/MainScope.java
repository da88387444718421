/*
 * Dagger scope annotation: a component and the bindings marked with it share one instance per
 * component.
 */
package com.example.yuwentianxia.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MainScope {
}
