/*
 * Holds a name and an int type, with constructors for neither, name only, or both.
 */
package com.example.yuwentianxia.data;

public class OptionsBean {
    private String name;
    private int type;

    public OptionsBean() {
    }

    /**
     * Leaves type at 0, so 0 is what callers see for options built from a name alone.
     */
    public OptionsBean(String name) {
        this.name = name;
    }

    public OptionsBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
