package com.example.yuwentianxia.data.group;

import com.example.yuwentianxia.data.BaseBean;

import java.util.List;

/**
 * Overrides BaseBean's getRows to return List<ClassNoticeList>, so callers need no cast; the list
 * is null until setRows runs.
 */
public class NoticeListStructure extends BaseBean {
    private List<ClassNoticeList> rows;

    @Override
    public List<ClassNoticeList> getRows() {
        return rows;
    }

    public void setRows(List<ClassNoticeList> rows) {
        this.rows = rows;
    }
}
