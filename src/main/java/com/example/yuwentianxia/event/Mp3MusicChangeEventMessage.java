/*
 * Carries a what code for BaseEventMessage plus one boolean, read through isNext and changed
 * through setNext.
 */
package com.example.yuwentianxia.event;

import com.example.yuwentianxia.data.BaseEventMessage;

public class Mp3MusicChangeEventMessage extends BaseEventMessage {

    private boolean isNext;

    public Mp3MusicChangeEventMessage(int what, boolean isNext) {
        super(what);
        this.isNext = isNext;
    }

    public boolean isNext() {
        return isNext;
    }

    public void setNext(boolean next) {
        isNext = next;
    }
}
