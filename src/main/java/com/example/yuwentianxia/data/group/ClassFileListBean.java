/*
 * Element type of ClassFileListStructure's rows, holding fileName, filePath and time as strings.
 * Because time is text, ordering by it depends on its format, not on this class.
 */
package com.example.yuwentianxia.data.group;

public class ClassFileListBean {
    private String fileName;
    private String filePath;
    private String time;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
