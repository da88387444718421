/*
 * Overrides BaseBean's getRows with a List<ClassTaskAnswerBean> return type, so callers get typed
 * rows without a cast; rows is null until setRows is called.
 */
package com.example.yuwentianxia.data.group;

import com.example.yuwentianxia.data.BaseBean;

import java.util.List;

public class ClassTaskAnswerStructure extends BaseBean {
    private List<ClassTaskAnswerBean> rows;

    @Override
    public List<ClassTaskAnswerBean> getRows() {
        return rows;
    }

    public void setRows(List<ClassTaskAnswerBean> rows) {
        this.rows = rows;
    }
}
