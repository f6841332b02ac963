/*
 * Pairs a VideoBean course with its VideoDetailsBean. Each getter returns a new empty instance
 * when its field is null, without storing it, so changes to that instance are lost.
 */
package com.ralvario.bean;

public class VideoDownLoadBean {
    private VideoBean course;
    private VideoDetailsBean videoDetail;

    public VideoBean getCourse() {
        return course == null ? new VideoBean() : course;
    }

    public void setCourse(VideoBean course) {
        this.course = course;
    }

    public VideoDetailsBean getVideoDetail() {
        return videoDetail == null ? new VideoDetailsBean() : videoDetail;
    }

    public void setVideoDetail(VideoDetailsBean videoDetail) {
        this.videoDetail = videoDetail;
    }
}
