/*
 * Adds a list of path Strings to BaseBean. The getter hands out the stored reference, not a copy.
 */
package com.example.yuwentianxia.data.user;

import com.example.yuwentianxia.data.BaseBean;

import java.util.List;

public class SaveFilesDetailStructure extends BaseBean {
    private List<String> paths;

    public List<String> getPaths() {
        return paths;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }
}
