/*
 * BaseBean subclass whose only member is a list of GiftGoCommentBean rows; the getRows override
 * narrows the return type so callers get typed rows without a cast.
 */
package com.example.yuwentianxia.data.gift;

import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.gift.model.GiftGoCommentBean;

import java.util.List;

public class GiftGoCommentStructure extends BaseBean {
    private List<GiftGoCommentBean> rows;

    @Override
    public List<GiftGoCommentBean> getRows() {
        return rows;
    }

    public void setRows(List<GiftGoCommentBean> rows) {
        this.rows = rows;
    }
}
