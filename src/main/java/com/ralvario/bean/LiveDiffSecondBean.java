/*
 * Pairs a LiveBean with a long count of remaining seconds. getZhibo returns a new, unstored
 * LiveBean when none is set.
 */
package com.ralvario.bean;

public class LiveDiffSecondBean {

    private LiveBean zhibo;//公开课直播
    private long restTime;//直播剩余的秒数

    public LiveBean getZhibo() {
        return zhibo == null ? new LiveBean() : zhibo;
    }

    public void setZhibo(LiveBean zhibo) {
        this.zhibo = zhibo;
    }

    public long getRestTime() {
        return restTime;
    }

    public void setRestTime(long restTime) {
        this.restTime = restTime;
    }
}
