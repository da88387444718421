package com.example.yuwentianxia.data.event;

/**
 * 关闭页面的消息：eventCode 10000 且 finish 为 true 时所有 BaseActivity 关闭（见 BaseActivity）。
 */
public class FinishEventMessage {
    private int eventCode;
    private boolean finish;

    public FinishEventMessage(int eventCode, boolean finish) {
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
