/*
 * Adds file and filename strings on top of whatever BaseBean provides, exposing both through plain
 * getters and setters with no checks.
 */
package com.example.yuwentianxia.data.cydk;

import com.example.yuwentianxia.data.BaseBean;

public class CYDKAccessoryBean extends BaseBean {
    private String file;
    private String filename;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
