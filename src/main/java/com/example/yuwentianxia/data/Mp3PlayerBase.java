/*
 * Generic holder for one value of type T. The value can be reached through the accessors or
 * directly through the public field.
 */
package com.example.yuwentianxia.data;

public class Mp3PlayerBase<T> {
    public T bean;

    public T getBean() {
        return bean;
    }

    public void setBean(T bean) {
        this.bean = bean;
    }
}
