/*
 * Holds four integer counts on top of the fields inherited from BaseBean, each read and written
 * through a plain getter and setter pair.
 */
package com.example.yuwentianxia.data.push;

import com.example.yuwentianxia.data.BaseBean;

public class MainNumStructure extends BaseBean {

    /**
     * Being primitive ints, each count reads as 0 until set, so an absent value and a real zero
     * look the same to callers.
     */
    private int liveCount;
    private int syncAnswerCount;
    private int weiCount;
    private int activityCount;

    public int getLiveCount() {
        return liveCount;
    }

    public void setLiveCount(int liveCount) {
        this.liveCount = liveCount;
    }

    public int getSyncAnswerCount() {
        return syncAnswerCount;
    }

    public void setSyncAnswerCount(int syncAnswerCount) {
        this.syncAnswerCount = syncAnswerCount;
    }

    public int getWeiCount() {
        return weiCount;
    }

    public void setWeiCount(int weiCount) {
        this.weiCount = weiCount;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }
}
