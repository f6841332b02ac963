package com.ralvario.bean;

/**
 * The last watched lesson of a course: the plan of a live course, the video of a video course.
 */
public class WatchLogBean {

    private int coursePlanId;
    private int videoId;

    public int getCoursePlanId() {
        return coursePlanId;
    }

    public int getVideoId() {
        return videoId;
    }
}
