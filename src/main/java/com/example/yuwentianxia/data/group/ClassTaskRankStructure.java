/*
 * BaseBean subclass that carries three String figures alongside a typed list of ClassTaskRankBean
 * rows returned by its getRows override.
 */
package com.example.yuwentianxia.data.group;

import com.example.yuwentianxia.data.BaseBean;

import java.util.List;

public class ClassTaskRankStructure extends BaseBean{
    /**
     * myRank, myAwareCount and myTaskCount are Strings, so they must be parsed before numeric use
     * and are null, not 0, until set.
     */
    private String myRank;
    private String myAwareCount;
    private String myTaskCount;
    private List<ClassTaskRankBean> rows;

    public String getMyRank() {
        return myRank;
    }

    public void setMyRank(String myRank) {
        this.myRank = myRank;
    }

    public String getMyAwareCount() {
        return myAwareCount;
    }

    public void setMyAwareCount(String myAwareCount) {
        this.myAwareCount = myAwareCount;
    }

    public String getMyTaskCount() {
        return myTaskCount;
    }

    public void setMyTaskCount(String myTaskCount) {
        this.myTaskCount = myTaskCount;
    }

    @Override
    public List<ClassTaskRankBean> getRows() {
        return rows;
    }

    public void setRows(List<ClassTaskRankBean> rows) {
        this.rows = rows;
    }
}
