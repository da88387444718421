/*
 * Holds an event code and the search text. Both are set by the constructor and have no setters.
 */
package com.example.yuwentianxia.event;

/**
 * 搜索页发给 MySearchMainFragment 的搜索内容。
 */
public class MySearchEventMessage {
    private int eventCode;
    private String content;

    public MySearchEventMessage(int eventCode, String content) {
        this.eventCode = eventCode;
        this.content = content;
    }

    public int getEventCode() {
        return eventCode;
    }

    public String getContent() {
        return content;
    }
}
