/*
 * Describes one video entry for the Polyv SDK, holding catalog data (ids, name, section, editor,
 * free flag) and download options such as bitrate, priority and whether to start now or read
 * locally. Being Serializable, it can be passed or stored as a whole; String getters return "" for
 * null, while getStr returns the raw name.
 */
package com.ralvario.bean;

import com.easefun.polyvsdk.PolyvBitRate;

import java.io.Serializable;

/**
 * 保利威
 */
public class TorlevoBean implements Serializable {
    private int id;//视频id
    private int parentId;//课程目录id
    private int tcId;
    private int videoId;//视频详情id
    private String name;//视频名
    private int ordNum;//顺序号
    private String sectionName;
    private String sectionCode;
    private int editorId;
    private String editorName;
    private String free;//y免费，n付费
    private String vid;
    /**
     * root and downloadStatus have no defaults, so they read as false and 0 until set.
     */
    private boolean root;
    private int downloadStatus;
    private String createTime;
    private String coursePlanId;//排课方案id
    private String courseHourId;//课时id
    private int priority = 0;
    /**
     * Starts at the SDK's automatic bitrate number, PolyvBitRate.ziDong, until setBitrate
     * overrides it.
     */
    private int bitrate = PolyvBitRate.ziDong.getNum();
    private boolean startNow = true;//现在就开始下载
    private boolean isMustFromLocal = false;//是否必须从本地读取
    /**
     * Defaults to true, as does startNow; isMustFromLocal defaults to false.
     */
    private boolean isDown = true;//是否应该操作
    /**
     * Unlike getName, returns the raw field, so it can be null.
     */
    public String getStr() {
        return name;
    }
    public boolean isFree() {
        // Exact, case-sensitive match on "Y"; a null free field becomes "" through getFree and
        // gives false.
        return getFree().equals("Y");
    }
    public void setFree(boolean free) {
        // Writes "Y" or "N", the values isFree compares against; setFree(String) below stores any
        // text as given.
        this.free = free ? "Y" : "N";
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getOrdNum() {
        return ordNum;
    }
    public void setOrdNum(int ordNum) {
        this.ordNum = ordNum;
    }
    public int getTcId() {
        return tcId;
    }
    public void setTcId(int tcId) {
        this.tcId = tcId;
    }
    public int getVideoId() {
        return videoId;
    }
    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
    public String getName() {
        return name == null ? "" : name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public int getParentId() {
        return parentId;
    }
    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
    public String getSectionCode() {
        return sectionCode == null ? "" : sectionCode;
    }
    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }
    public String getCourseHourId() {
        return courseHourId == null ? "" : courseHourId;
    }
    public void setCourseHourId(String courseHourId) {
        this.courseHourId = courseHourId;
    }
    public int getEditorId() {
        return editorId;
    }
    public void setEditorId(int editorId) {
        this.editorId = editorId;
    }
    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getFree() {
        return free == null ? "" : free;
    }
    public void setFree(String free) {
        // Stores the text unchanged; only the exact value "Y" later makes isFree true.
        this.free = free;
    }
    public String getEditorName() {
        return editorName == null ? "" : editorName;
    }
    public void setEditorName(String editorName) {
        this.editorName = editorName;
    }
    public String getSectionName() {
        return sectionName == null ? "" : sectionName;
    }
    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
    public boolean isRoot() {
        return root;
    }
    public void setRoot(boolean root) {
        this.root = root;
    }
    public String getVid() {
        return vid == null ? "" : vid;
    }
    public void setVid(String vid) {
        this.vid = vid;
    }
    public int getPriority() {
        return priority;
    }
    public void setPriority(int priority) {
        this.priority = priority;
    }
    public int getBitrate() {
        return bitrate;
    }
    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }
    public boolean isStartNow() {
        return startNow;
    }
    public void setStartNow(boolean startNow) {
        this.startNow = startNow;
    }
    public boolean isMustFromLocal() {
        return isMustFromLocal;
    }
    /**
     * Named without the field's is prefix so that it pairs with isMustFromLocal as one boolean
     * property.
     */
    public void setMustFromLocal(boolean mustFromLocal) {
        isMustFromLocal = mustFromLocal;
    }
    public String getCoursePlanId() {
        // These ids are kept as Strings, unlike the int ids above; null becomes "".
        return coursePlanId == null ? "" : coursePlanId;
    }
    public void setCoursePlanId(String coursePlanId) {
        this.coursePlanId = coursePlanId;
    }
    /**
     * Raw int status; this class defines no meaning for its values.
     */
    public int getDownloadStatus() {
        return downloadStatus;
    }
    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
    public boolean isDown() {
        return isDown;
    }
    public void setDown(boolean down) {
        isDown = down;
    }
}
