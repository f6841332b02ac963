/*
 * Records one downloaded or downloading video: its Polyv vid, bitrate, title, teacher and parent
 * course, plus the progress counters percent and total. It can be built empty and filled from a
 * VideoDetailsBean and its VideoBean, or built through the full constructor. getProgress turns
 * percent and total into a whole-number percentage capped at 100.
 */
package com.ralvario.bean;

import com.easefun.polyvsdk.PolyvBitRate;

/**
 * 保利威
 */
public class TorlevoDownloadInfo {
    /**
     * A boxed Long so it can stay null until an id is assigned; the no-arg constructor leaves it
     * null.
     */
    private Long _id = null;
    private String vid;// 视频id
    private int duration;// 视频时长
    private int bitrate = PolyvBitRate.ziDong.getNum();// 当前下载的视频码率
    private String title;// 视频标题
    /**
     * Progress numerator read by getProgress; it is not itself a percentage, since getProgress
     * divides it by total.
     */
    private long percent;
    private long total;
    private String firstImage;
    private String teacher;//老师名字
    private String number;//购买人数
    private int parentCode;//父课程id
    private String parenName;//父课程名字
    private int videoDetailsId;//课程id
    private String sectionCode;
    private String subjectCode;//科目编号
    private String accessId;
    private String stuSpecial;//精品课
    public TorlevoDownloadInfo() {
    }
    public boolean isStuSpecial() {
        // Exact match on "Y"; a null stuSpecial reads as "" and gives false.
        return getStuSpecial().equals("Y");
    }
    /**
     * Both arguments must be non-null. vid comes from the details bean's video URL and the item's
     * own fields from detailsBean; the parent course fields, stuSpecial and accessId come from
     * videoBean. Duration, bitrate, percent, total and firstImage are left as they were.
     */
    public void setVideoDetailsBean(VideoDetailsBean detailsBean, VideoBean videoBean) {
        setVideoDetailsId(detailsBean.getId());
        setVid(detailsBean.getVideoUrl());
        setTitle(detailsBean.getName());
        setTeacher(detailsBean.getTeacherName());
        setNumber(detailsBean.getVirtSaleNum());
        setSubjectCode(detailsBean.getSubjectCode());
        setSectionCode(detailsBean.getSectionCode());
        setParentCode(videoBean.getId());
        setParenName(videoBean.getName());
        setStuSpecial(videoBean.getStuSpecial());
        setAccessId(videoBean.getAccessId());
    }
    /**
     * Sets every field except accessId and stuSpecial, which stay null, so their getters return ""
     * and isStuSpecial returns false.
     */
    public TorlevoDownloadInfo(Long _id, String vid, int duration, int bitrate, String title, long percent, long total, String firstImage, String teacher, String number, int parentCode, String parenName, int videoDetailsId, String sectionCode, String subjectCode) {
        this._id = _id;
        this.vid = vid;
        this.duration = duration;
        this.bitrate = bitrate;
        this.title = title;
        this.percent = percent;
        this.total = total;
        this.firstImage = firstImage;
        this.teacher = teacher;
        this.number = number;
        this.parentCode = parentCode;
        this.parenName = parenName;
        this.videoDetailsId = videoDetailsId;
        this.sectionCode = sectionCode;
        this.subjectCode = subjectCode;
    }
    public String getVid() {
        // Returns "" for a null vid, as each String getter in this class does for its field.
        return vid == null ? "" :vid;
    }
    public void setVid(String vid) {
        this.vid = vid;
    }
    public int getDuration() {
        return duration;
    }
    public void setDuration(int duration) {
        this.duration = duration;
    }
    public int getBitrate() {
        return bitrate;
    }
    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }
    public String getTitle() {
        return title == null ? "" :title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public long getPercent() {
        return percent;
    }
    public void setPercent(long percent) {
        this.percent = percent;
    }
    public long getTotal() {
        return total;
    }
    public void setTotal(long total) {
        this.total = total;
    }
    public String getFirstImage() {
        return firstImage == null ? "" :firstImage;
    }
    public void setFirstImage(String firstImage) {
        this.firstImage = firstImage;
    }
    public String getTeacher() {
        return teacher == null ? "" :teacher;
    }
    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }
    public String getNumber() {
        return number == null ? "" :number;
    }
    public void setNumber(String number) {
        this.number = number;
    }
    public int getParentCode() {
        return parentCode;
    }
    public void setParentCode(int parentCode) {
        this.parentCode = parentCode;
    }
    public String getParenName() {
        return parenName == null ? "" :parenName;
    }
    public void setParenName(String parenName) {
        this.parenName = parenName;
    }
    public int getVideoDetailsId() {
        return videoDetailsId;
    }
    public void setVideoDetailsId(int videoDetailsId) {
        this.videoDetailsId = videoDetailsId;
    }
    public String getSectionCode() {
        return sectionCode == null ? "" :sectionCode;
    }
    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }
    public String getSubjectCode() {
        return subjectCode == null ? "" :subjectCode;
    }
    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }
    public Long get_id() {
        // Returns null, not a default, when no id has been set.
        return _id;
    }
    public void set_id(Long _id) {
        this._id = _id;
    }
    public String getAccessId() {
        return accessId == null ? "" :accessId;
    }
    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }
    public String getStuSpecial() {
        return stuSpecial == null ? "" :stuSpecial;
    }
    public void setStuSpecial(String stuSpecial) {
        this.stuSpecial = stuSpecial;
    }
    public int getProgress() {
        // Stays 0 when total is 0, which avoids division by zero.
        int compare = 0;
        if (getTotal() != 0) {
            // Multiplies before dividing so integer division keeps precision: percent 512 and
            // total 1024 give 51200 / 1024 = 50.
            compare = (int) (getPercent() * 100 / getTotal());
        }
        // Caps the result at 100, so percent 1500 with total 1000 reports 100 rather than 150.
        return compare < 100 ? compare : 100;
    }
}
