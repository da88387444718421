/*
 * Dagger module with no provider methods, so it adds no bindings.
 */
package com.example.yuwentianxia.module;

@dagger.Module
public class MainModule {

    public MainModule() {}
    
}
