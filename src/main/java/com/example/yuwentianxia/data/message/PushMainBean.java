/*
 * Holds a single message String, which stays null until it is set.
 */
package com.example.yuwentianxia.data.message;

public class PushMainBean {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
