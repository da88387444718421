/*
 * Holds an event code and a finish flag. Both are set only by the constructor and can only be read
 * afterwards.
 */
package com.example.yuwentianxia.event;

/**
 * 班级挑战答题提交后的消息（eventCode 39）。
 */
public class ChallengeFinishEventMessage {
    private int eventCode;
    private boolean finish;

    public ChallengeFinishEventMessage(int eventCode, boolean finish) {
        this.eventCode = eventCode;
        this.finish = finish;
    }

    public int getEventCode() {
        return eventCode;
    }

    public boolean isFinish() {
        return finish;
    }
}
