/*
 * Unlike the constructor-built events, this one is filled in through a setter, and success stays
 * null until it is set.
 */
package com.example.yuwentianxia.event;

/**
 * 任务（答题）提交成功的消息，success 为 "ok" 时关闭挑战页。
 */
public class TaskSuccess {
    private String success;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
