/*
 * Holds an id, a message text and an int signUp; signUp reads 0 until set, and nothing here
 * restricts its range or meaning.
 */
package com.example.yuwentianxia.data;

public class IdiomMainMessageBean {
    private String id;
    private String message;
    private int signUp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getSignUp() {
        return signUp;
    }

    public void setSignUp(int signUp) {
        this.signUp = signUp;
    }
}
