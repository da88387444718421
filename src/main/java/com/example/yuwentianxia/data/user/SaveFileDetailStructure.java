/*
 * Adds a single String path to BaseBean, which stays null until it is set.
 */
package com.example.yuwentianxia.data.user;

import com.example.yuwentianxia.data.BaseBean;

public class SaveFileDetailStructure extends BaseBean {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
