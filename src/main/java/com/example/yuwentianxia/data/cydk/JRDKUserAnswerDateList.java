/*
 * Wraps a list of CYDKJoinInBean answers together with an int flag that defaults to 0. The list is
 * returned by reference, not copied.
 */
package com.example.yuwentianxia.data.cydk;

import java.util.List;

public class JRDKUserAnswerDateList {
    private List<CYDKJoinInBean> answers;
    private int flag;

    public List<CYDKJoinInBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<CYDKJoinInBean> answers) {
        this.answers = answers;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
