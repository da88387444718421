/*
 * BaseBean subclass that pairs a class total with a list of ClassListBean rows read through
 * getClassRows. classTotal is an int set separately, so it need not match classRows.size().
 */
package com.example.yuwentianxia.data.group;

import com.example.yuwentianxia.data.BaseBean;

import java.util.List;

public class ClassListStructure extends BaseBean{
    private int classTotal;//班级总数
    private List<ClassListBean> classRows;

    public int getClassTotal() {
        return classTotal;
    }

    public void setClassTotal(int classTotal) {
        this.classTotal = classTotal;
    }

    public List<ClassListBean> getClassRows() {
        return classRows;
    }

    public void setClassRows(List<ClassListBean> classRows) {
        this.classRows = classRows;
    }
}
