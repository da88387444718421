/*
 * Holds two integer counts and a boolean flag on top of BaseBean.
 */
package com.example.yuwentianxia.data.user.sign;

import com.example.yuwentianxia.data.BaseBean;

public class SignInDetailStructure extends BaseBean {
    /**
     * These two fields start with capitals, so the setters assign them without this, while
     * getSeries and getCount expose them in lower camel form.
     */
    private int Series;
    private int Count;
    private boolean flag;


    public int getSeries() {
        return Series;
    }

    public void setSeries(int series) {
        Series = series;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
