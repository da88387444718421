/*
 * BaseBean subclass with a comment total and a list of GiftShaiDan rows. The rows are reached
 * through getCommentRows, not getRows, and commentTotal is set on its own, so nothing keeps it
 * equal to commentRows.size().
 */
package com.example.yuwentianxia.data.gift;

import com.example.yuwentianxia.data.BaseBean;

import java.util.List;

public class GiftShaiDanDataStructure extends BaseBean {
    private int commentTotal;
    private List<GiftShaiDan> commentRows;

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public List<GiftShaiDan> getCommentRows() {
        return commentRows;
    }

    public void setCommentRows(List<GiftShaiDan> commentRows) {
        this.commentRows = commentRows;
    }
}
