/*
 * Element type of CYDKTopicBean's grades list. It holds id and name strings and a flagAdd int that
 * stays 0 until setFlagAdd is called.
 */
package com.example.yuwentianxia.data.cydk;

public class CYDKGrades {
    private int flagAdd;
    private String id;
    private String name;

    public int getFlagAdd() {
        return flagAdd;
    }

    public void setFlagAdd(int flagAdd) {
        this.flagAdd = flagAdd;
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
