/*
 * The event code is set only in the constructor and can only be read afterwards, because the class
 * has no setter.
 */
package com.example.yuwentianxia.event;

/**
 * 支付结束的消息，eventCode 23 表示支付成功（见 GiftOrderActivity、Gold_RechargeActivity）。
 */
public class ActivityPayFinishEventMessage {
    private int eventCode;

    public ActivityPayFinishEventMessage(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getEventCode() {
        return eventCode;
    }
}
