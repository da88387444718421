/*
 * Qualifier whose string value separates bindings of the same type, such as the "user"
 * SharedPreferences in AppModule.
 */
package com.example.yuwentianxia.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 用于区分不同类型的实例
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Type {
    String value() default "";
}
