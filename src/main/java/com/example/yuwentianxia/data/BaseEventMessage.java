/*
 * Carries only an int code; the sole constructor requires it, so every instance starts with a
 * caller-chosen code.
 */
package com.example.yuwentianxia.data;

/**
 * EventBus 消息的基类，eventCode 区分消息。
 */
public class BaseEventMessage {
    private int eventCode;

    public BaseEventMessage(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }
}
