/*
 * Extends the base response with two ints, goldFlag and goldCount, which have plain accessors and
 * read as 0 until set.
 */
package com.example.yuwentianxia.data;

public class IdiomShareStructure extends BaseBean {
    private int goldFlag;
    private int goldCount;

    public int getGoldFlag() {
        return goldFlag;
    }

    public void setGoldFlag(int goldFlag) {
        this.goldFlag = goldFlag;
    }

    public int getGoldCount() {
        return goldCount;
    }

    public void setGoldCount(int goldCount) {
        this.goldCount = goldCount;
    }
}
