// Stand-in for com.gensee.entity.VodObject of the Gensee SDK (not served by any registry).
package com.gensee.entity;

/**
 * Details of a recording: its length in milliseconds, when it was recorded (epoch milliseconds)
 * and its stored size in bytes.
 */
public class VodObject {
    /** No recording server is reachable, so every recording of the stand-in lasts 30 minutes. */
    public static final long STAND_IN_DURATION = 30 * 60 * 1000L;

    private final long duration;
    private final long startTime;
    private final long endTime;
    private final long storage;

    public VodObject(long duration, long startTime, long endTime, long storage) {
        this.duration = duration;
        this.startTime = startTime;
        this.endTime = endTime;
        this.storage = storage;
    }

    public long getDuration() {
        return duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStorage() {
        return storage;
    }
}
