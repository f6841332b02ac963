/*
 * Holds one catalog entry as a serializable data bean: identifiers, counts, state codes alongside
 * separate display names, time strings, and a nested list of LiveCourseHourBean entries. Every
 * String getter returns "" when its field is null, and the list getter creates and keeps an empty
 * list, so no getter here returns null. The three status checks read through getCurrentStatus, so
 * they also work when no status was ever set. Setters store values exactly as given, with no
 * validation or conversion.
 */
package com.ralvario.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Serializable, so the nested course-hour list is part of the serialized state. With no
 * explicit serialVersionUID, Java computes the stream identifier from the class shape, so adding
 * or removing fields changes it.
 */
public class LiveCatalogBean implements Serializable {

    /**
     * Every int field defaults to 0 when never set, so a stored 0 cannot be told apart from a
     * missing value.
     */
    private int id;
    private String accessId;
    private String name;
    /**
     * The numeric code and trainTypeName are set independently; nothing here derives the name from
     * the code.
     */
    private int trainType;
    private String recommend;
    private int duration;
    private String subjectCode;
    private int editorId;
    private String remark;
    private int viewNum;
    private int virtViewNum;
    /**
     * checkState and onState hold codes, while checkStateName, onStateName and onSaleName hold
     * text set separately; this class keeps no link between them.
     */
    private String checkState;
    private String onState;
    private String createTime;
    private String lastUptime;
    private String title;
    private String keyword;
    private int tcId;
    private int ordNum;
    private String startTime;
    private String endTime;
    private String courseHourId;
    private int teacherId;
    private ArrayList<LiveCourseHourBean> courseHourList;
    /**
     * The status checks compare this against "Living", "Completed" and "Expect". Any other value,
     * including null, makes all three return false.
     */
    private String currentStatus;
    private String teacherName;
    private String editorName;
    private String checkStateName;
    private String subjectName;
    private String parentSubjectName;
    private String sectionName;
    /**
     * The boolean defaults to false. topStateName is a separate string and is not updated when
     * this flag changes.
     */
    private boolean topState;//是否置顶
    private String topStateName;//是否置顶
    private String onStateName;//上下架状态
    private String onSaleName;//上下架状态(已上架未上架)
    private String trainTypeName;

    /**
     * Exact, case-sensitive match on "Living". Because getCurrentStatus maps null to "", an unset
     * status returns false instead of throwing a NullPointerException. For example, "living" also
     * returns false.
     */
    public boolean isLive() {
        return getCurrentStatus().equals("Living");

    }

    /**
     * Exact match on "Completed"; it follows the same null handling as isLive.
     */
    public boolean isPlayBack() {
        return getCurrentStatus().equals("Completed");

    }

    /**
     * Exact match on "Expect". At most one of the three checks can be true for a given status.
     */
    public boolean isExpect() {
        return getCurrentStatus().equals("Expect");

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Like the other String getters, this turns null into "", so callers can call string methods
     * without a null check. As a result, an explicitly stored "" and an unset field look the same
     * to callers.
     */
    public String getAccessId() {
        return accessId == null ? "" : accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    public String getRecommend() {
        return recommend == null ? "" : recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public int getEditorId() {
        return editorId;
    }

    public void setEditorId(int editorId) {
        this.editorId = editorId;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public int getVirtViewNum() {
        return virtViewNum;
    }

    public void setVirtViewNum(int virtViewNum) {
        this.virtViewNum = virtViewNum;
    }

    public String getCheckState() {
        return checkState == null ? "" : checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getOnState() {
        return onState == null ? "" : onState;
    }

    public void setOnState(String onState) {
        this.onState = onState;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUptime() {
        return lastUptime == null ? "" : lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public int getOrdNum() {
        return ordNum;
    }

    public void setOrdNum(int ordNum) {
        this.ordNum = ordNum;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCourseHourId() {
        return courseHourId == null ? "" : courseHourId;
    }

    public void setCourseHourId(String courseHourId) {
        this.courseHourId = courseHourId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    /**
     * Creates the list on first access and stores it in the field. Items a caller adds to the
     * returned list therefore stay in the bean. After setCourseHourList(null), the next call
     * starts a new empty list.
     */
    public ArrayList<LiveCourseHourBean> getCourseHourList() {
        if (courseHourList == null) {
            courseHourList = new ArrayList<>();
        }
        return courseHourList;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show
     * through this bean.
     */
    public void setCourseHourList(ArrayList<LiveCourseHourBean> courseHourList) {
        this.courseHourList = courseHourList;
    }

    /**
     * Never returns null, which is what lets isLive, isPlayBack and isExpect call equals on it
     * directly.
     */
    public String getCurrentStatus() {
        return currentStatus == null ? "" : currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getEditorName() {
        return editorName == null ? "" : editorName;
    }

    public void setEditorName(String editorName) {
        this.editorName = editorName;
    }

    public String getCheckStateName() {
        return checkStateName == null ? "" : checkStateName;
    }

    public void setCheckStateName(String checkStateName) {
        this.checkStateName = checkStateName;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getParentSubjectName() {
        return parentSubjectName == null ? "" : parentSubjectName;
    }

    public void setParentSubjectName(String parentSubjectName) {
        this.parentSubjectName = parentSubjectName;
    }

    public String getSectionName() {
        return sectionName == null ? "" : sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getTopStateName() {
        return topStateName == null ? "" : topStateName;
    }

    public void setTopStateName(String topStateName) {
        this.topStateName = topStateName;
    }

    public boolean isTopState() {
        return topState;
    }

    public void setTopState(boolean topState) {
        this.topState = topState;
    }

    public String getOnStateName() {
        return onStateName == null ? "" : onStateName;
    }

    public void setOnStateName(String onStateName) {
        this.onStateName = onStateName;
    }

    public String getOnSaleName() {
        return onSaleName == null ? "" : onSaleName;
    }

    public void setOnSaleName(String onSaleName) {
        this.onSaleName = onSaleName;
    }

    public String getTrainTypeName() {
        return trainTypeName == null ? "" : trainTypeName;
    }

    public void setTrainTypeName(String trainTypeName) {
        this.trainTypeName = trainTypeName;
    }

    /**
     * Declared after the accessors but handled like the other String fields. The price stays text,
     * so no arithmetic or formatting is done here.
     */
    private String priceYuanStr;//单节价格

    public String getPriceYuanStr() {
        return priceYuanStr == null ? "" : priceYuanStr;
    }

    public void setPriceYuanStr(String priceYuanStr) {
        this.priceYuanStr = priceYuanStr;

    }
}
