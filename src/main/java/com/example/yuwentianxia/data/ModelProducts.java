/*
 * Holds a single name string, null until set, with plain accessors.
 */
package com.example.yuwentianxia.data;

public class ModelProducts {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
