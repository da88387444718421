/*
 * BaseBean subclass that returns a list of JRDKRankBean rows through an overriding getRows with
 * the narrower list type. Alongside the rows it carries four plain int fields with getters and
 * setters.
 */
package com.example.yuwentianxia.data.cydk;

import com.example.yuwentianxia.data.BaseBean;

import java.util.List;

public class JRDKRankBeanListStructure extends BaseBean {

    /**
     * The four ints start at 0 and are independent of rows. Nothing here derives today or all from
     * the list, or sets either flag; they hold only what the setters are given.
     */
    private int allFlag;
    private int todayFlag;
    private int today;
    private int all;

    private List<JRDKRankBean> rows;

    public int getAllFlag() {
        return allFlag;
    }

    public void setAllFlag(int allFlag) {
        this.allFlag = allFlag;
    }

    public int getTodayFlag() {
        return todayFlag;
    }

    public void setTodayFlag(int todayFlag) {
        this.todayFlag = todayFlag;
    }

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    @Override
    public List<JRDKRankBean> getRows() {
        return rows;
    }

    public void setRows(List<JRDKRankBean> rows) {
        this.rows = rows;
    }
}
