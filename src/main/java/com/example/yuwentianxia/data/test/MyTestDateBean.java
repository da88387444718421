/*
 * Holds one question: its text, a list of answers, the right answer, the user's answer, an
 * explanation and a select value, with no checking logic. rightAnswer and userAnswer are both
 * Strings, so checking a reply means comparing them with equals. Using == compares references,
 * which can give false even when the text matches.
 */
package com.example.yuwentianxia.data.test;

import java.util.List;

public class MyTestDateBean {
    /**
     * The getter returns this same list, not a copy, so changes made by a caller change the bean.
     * The list is null until it is set.
     */
    private List<String> answers;
    private String explain;
    private String id;
    /**
     * Compare this with userAnswer using equals. If either one can be null, call equals on the one
     * that is known to be set, or use Objects.equals.
     */
    private String rightAnswer;
    private String select;
    private String text;
    private String userAnswer;

    public List<String> getAnswers() {
        return answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
