/*
 * Holds one course or video record as plain mutable state, with getter and setter pairs and a
 * selectable flag reached through SelectDeleteListener. Each String getter turns a null field into
 * the empty string, so callers can compare or display values without null checks. Primitive fields
 * read as 0 or false until set. The two boolean helpers, isStuSpecial and isBuy, test the "Y" flag
 * through those null-safe getters. Nested objects are handled in two ways: the teacher list is
 * created once and kept, while a missing study log yields a fresh object on every call.
 */
package com.ralvario.bean;

import com.ralvario.interfaces.SelectDeleteListener;

import java.util.ArrayList;

/**
 * Satisfies SelectDeleteListener with isSelect and setSelect, both backed by the public select
 * field declared after them.
 */
public class VideoBean implements SelectDeleteListener {
    private int id;
    private String accessId;
    private String name;
    private String trainType;
    private String kword;
    private String duration;
    /**
     * price and discountPrice are raw long values. priceYuanStr and courseDiscountPriceYuanStr are
     * separate strings that are set on their own, so nothing in this class keeps the numeric and
     * text forms in agreement.
     */
    private long price;
    private long discountPrice;
    private String commRate;
    private String subjectCode;
    private String sectionCode;
    private String bannerUrl;
    private String editorId;
    private String src;
    private String remark;
    /**
     * Counts such as viewNum and saleNum are stored as Strings and read as "" when unset, so a
     * caller that parses them with Integer.parseInt must handle the empty string, which throws
     * NumberFormatException.
     */
    private String viewNum;
    private String virtViewNum;
    private String saleNum;
    private String virtSaleNum;
    private String checkState;
    private String onState;
    private String stuSpecial;
    /**
     * May stay null; getStuStudyLog covers that case by returning a new instance that is not
     * stored.
     */
    private StuStudyLog stuStudyLog;
    private int tcId;
    private String createTime;
    private String createTimeStr;
    private String lastUptime;
    private String videoUrl;
    private String teacherId;
    private String teacherName;
    private String subjectName;
    private String trainTypeName;
    private String checkStateName;
    private String parentSubjectName;
    private String editorName;
    private String priceYuanStr;
    private String courseDiscountPriceYuanStr;
    private String sectionName;
    private String topStateName;
    /**
     * A primitive boolean, so it reads false until set, unlike the String state fields, which read
     * as "".
     */
    private boolean topState;
    private String onStateName;
    private String onSaleName;
    /**
     * Left null until first read; getTeacherList then creates and keeps an empty list.
     */
    private ArrayList<TeacherDetailsBean> teacherList;
    /**
     * Compared against "Y" by isBuy.
     */
    private String hasBuy;

    /**
     * True only when stuSpecial is exactly "Y". The getter turns null into "", so an unset field
     * gives false instead of a NullPointerException. equals is case-sensitive, so "y" also gives
     * false.
     */
    public boolean isStuSpecial() {
        return getStuSpecial().equals("Y");
    }

    /**
     * Applies the same rule as isStuSpecial to hasBuy: exactly "Y" gives true, while null, "", "N"
     * or "y" all give false.
     */
    public boolean isBuy() {
        return getHasBuy().equals("Y");
    }

    /**
     * Reads the public select field, which other code can also write directly without going
     * through setSelect.
     */
    @Override
    public boolean isSelect() {
        return select;
    }

    @Override
    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Public and declared after its accessors, which Java allows. It starts false for a new bean.
     */
    public boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Maps a null field to "" but returns any set value, including an explicit "", unchanged.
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

    public String getTrainType() {
        return trainType == null ? "" : trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }

    public String getKword() {
        return kword == null ? "" : kword;
    }

    public void setKword(String kword) {
        this.kword = kword;
    }

    public String getDuration() {
        return duration == null ? "" : duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Returns 0 when never set, since price is a primitive long; there is no separate unset
     * marker.
     */
    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(long discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getCommRate() {
        return commRate == null ? "" : commRate;
    }

    public void setCommRate(String commRate) {
        this.commRate = commRate;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSectionCode() {
        return sectionCode == null ? "" : sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public String getBannerUrl() {
        return bannerUrl == null ? "" : bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getEditorId() {
        return editorId == null ? "" : editorId;
    }

    public void setEditorId(String editorId) {
        this.editorId = editorId;
    }

    public String getSrc() {
        return src == null ? "" : src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getViewNum() {
        return viewNum == null ? "" : viewNum;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    public String getVirtViewNum() {
        return virtViewNum == null ? "" : virtViewNum;
    }

    public void setVirtViewNum(String virtViewNum) {
        this.virtViewNum = virtViewNum;
    }

    public String getSaleNum() {
        return saleNum == null ? "" : saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getVirtSaleNum() {
        return virtSaleNum == null ? "" : virtSaleNum;
    }

    public void setVirtSaleNum(String virtSaleNum) {
        this.virtSaleNum = virtSaleNum;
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

    public String getStuSpecial() {
        return stuSpecial == null ? "" : stuSpecial;
    }

    public void setStuSpecial(String stuSpecial) {
        this.stuSpecial = stuSpecial;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr == null ? "" : createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getLastUptime() {
        return lastUptime == null ? "" : lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }

    /**
     * tcId is an int and reads 0 until set, so a 0 cannot be told apart from a value that was
     * never provided.
     */
    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTeacherId() {
        return teacherId == null ? "" : teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTrainTypeName() {
        return trainTypeName == null ? "" : trainTypeName;
    }

    public void setTrainTypeName(String trainTypeName) {
        this.trainTypeName = trainTypeName;
    }

    public String getCheckStateName() {
        return checkStateName == null ? "" : checkStateName;
    }

    public void setCheckStateName(String checkStateName) {
        this.checkStateName = checkStateName;
    }

    public String getParentSubjectName() {
        return parentSubjectName == null ? "" : parentSubjectName;
    }

    public void setParentSubjectName(String parentSubjectName) {
        this.parentSubjectName = parentSubjectName;
    }

    public String getEditorName() {
        return editorName == null ? "" : editorName;
    }

    public void setEditorName(String editorName) {
        this.editorName = editorName;
    }

    public String getPriceYuanStr() {
        return priceYuanStr == null ? "" : priceYuanStr;
    }

    public void setPriceYuanStr(String priceYuanStr) {
        this.priceYuanStr = priceYuanStr;
    }

    public String getCourseDiscountPriceYuanStr() {
        return courseDiscountPriceYuanStr == null ? "" : courseDiscountPriceYuanStr;
    }

    public void setCourseDiscountPriceYuanStr(String courseDiscountPriceYuanStr) {
        this.courseDiscountPriceYuanStr = courseDiscountPriceYuanStr;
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

    /**
     * Creates the list lazily and stores it, so items added to the returned list stay on this
     * bean. After setTeacherList(null), the next call creates a new empty list.
     */
    public ArrayList<TeacherDetailsBean> getTeacherList() {
        if (teacherList == null) {
            teacherList = new ArrayList<>();
        }
        return teacherList;
    }

    /**
     * Stores the caller's list object itself, so later changes the caller makes to that list show
     * through getTeacherList.
     */
    public void setTeacherList(ArrayList<TeacherDetailsBean> teacherList) {
        this.teacherList = teacherList;
    }

    /**
     * When no log has been set, returns a new StuStudyLog that is not stored. Each such call gives
     * a different object, and changes made to it are not kept; call setStuStudyLog first if the
     * log must persist.
     */
    public StuStudyLog getStuStudyLog() {
        return stuStudyLog == null ? new StuStudyLog() : stuStudyLog;
    }

    public void setStuStudyLog(StuStudyLog stuStudyLog) {
        this.stuStudyLog = stuStudyLog;
    }

    public String getHasBuy() {
        return hasBuy == null ? "" : hasBuy;
    }

    public void setHasBuy(String hasBuy) {
        this.hasBuy = hasBuy;
    }
}
