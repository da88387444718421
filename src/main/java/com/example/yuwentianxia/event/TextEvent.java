/*
 * Stores a code, a type and a text from the constructor. Of these, only type has a getter.
 */
package com.example.yuwentianxia.event;

/**
 * 登录（"login"）或测试提交（"post"）后发出的消息。
 */
public class TextEvent {
    private int eventCode;
    private String type;
    private String text;

    public TextEvent(int eventCode, String type, String text) {
        this.eventCode = eventCode;
        this.type = type;
        this.text = text;
    }

    public String getType() {
        return type;
    }
}
