/*
 * Holds an id and name pair, with constructors for neither, name only, or both.
 */
package com.example.yuwentianxia.data;

public class GXJCTypeBean {
    private String id;
    private String name;

    public GXJCTypeBean() {
    }

    /**
     * Leaves id null, so code calling getId on instances built this way must handle null.
     */
    public GXJCTypeBean(String name) {
        this.name = name;
    }

    public GXJCTypeBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
