/*
 * BaseBean subclass that holds three counters and a typed list of MyTestDateBean rows returned by
 * an overriding getRows.
 */
package com.example.yuwentianxia.data.group;

import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.test.MyTestDateBean;

import java.util.List;

public class CeShiAnswerListStructure extends BaseBean {

    /**
     * noCount, score and yesCount are set independently and read 0 until set; nothing here derives
     * score from the counts or checks the counts against rows.size().
     */
    private int noCount;
    private int score;
    private int yesCount;
    private List<MyTestDateBean> rows;

    public int getNoCount() {
        return noCount;
    }

    public void setNoCount(int noCount) {
        this.noCount = noCount;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getYesCount() {
        return yesCount;
    }

    public void setYesCount(int yesCount) {
        this.yesCount = yesCount;
    }

    @Override
    public List<MyTestDateBean> getRows() {
        return rows;
    }

    public void setRows(List<MyTestDateBean> rows) {
        this.rows = rows;
    }
}
