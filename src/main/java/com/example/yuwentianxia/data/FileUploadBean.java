/*
 * Extends the raw BaseBean envelope, so the inherited rows is untyped, and adds one filePath
 * string.
 */
package com.example.yuwentianxia.data;

import com.example.yuwentianxia.data.BaseBean;

public class FileUploadBean extends BaseBean {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
