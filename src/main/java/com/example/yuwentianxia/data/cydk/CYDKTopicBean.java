/*
 * Pairs a name with a list of CYDKGrades. getGrades returns the same list reference that setGrades
 * stored, or null if none was set.
 */
package com.example.yuwentianxia.data.cydk;

import java.util.List;

public class CYDKTopicBean {
    private List<CYDKGrades> grades;
    private String name;

    public List<CYDKGrades> getGrades() {
        return grades;
    }

    public void setGrades(List<CYDKGrades> grades) {
        this.grades = grades;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
