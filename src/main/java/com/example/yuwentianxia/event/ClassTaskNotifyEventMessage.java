/*
 * Bundles a ClassTaskAnswerBean and an integer position with the what code passed up to
 * BaseEventMessage, so a single event carries both values to its receiver.
 */
package com.example.yuwentianxia.event;

import com.example.yuwentianxia.data.BaseEventMessage;
import com.example.yuwentianxia.data.group.ClassTaskAnswerBean;

public class ClassTaskNotifyEventMessage extends BaseEventMessage {
    private ClassTaskAnswerBean classTaskAnswerBean;
    private int position;

    /**
     * All three values are set once here; the setters let them be replaced after construction, and
     * a null bean is stored without checks.
     */
    public ClassTaskNotifyEventMessage(int what, ClassTaskAnswerBean classTaskAnswerBean, int position) {
        super(what);
        this.classTaskAnswerBean = classTaskAnswerBean;
        this.position = position;
    }

    public ClassTaskAnswerBean getClassTaskAnswerBean() {
        return classTaskAnswerBean;
    }

    public void setClassTaskAnswerBean(ClassTaskAnswerBean classTaskAnswerBean) {
        this.classTaskAnswerBean = classTaskAnswerBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
