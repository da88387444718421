/*
 * Response holding a list of ModelsBean as rows, returned through an overridden getRows. It also
 * carries two string pairs, last with lastGId and next with nextGId, each with plain accessors.
 */
package com.example.yuwentianxia.data.course.guoxue;

import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.ModelsBean;

import java.util.List;

public class GuoXueJingCuiStructure extends BaseBean {

    /**
     * last and next are each paired with a GId string. The class never fills any of these four
     * itself, so any left unset read as null.
     */
    private String last;
    private String lastGId;
    private String next;
    private String nextGId;
    private List<ModelsBean> rows;

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getLastGId() {
        return lastGId;
    }

    public void setLastGId(String lastGId) {
        this.lastGId = lastGId;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getNextGId() {
        return nextGId;
    }

    public void setNextGId(String nextGId) {
        this.nextGId = nextGId;
    }

    @Override
    public List<ModelsBean> getRows() {
        return rows;
    }

    public void setRows(List<ModelsBean> rows) {
        this.rows = rows;
    }


}
