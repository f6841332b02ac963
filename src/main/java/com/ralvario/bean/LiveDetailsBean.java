/*
 * Holds the detail view of one item as a plain data bean: identifiers, state codes with separate
 * display names, date strings, media link strings, and planList, a nested list of LiveCatalogBean
 * entries. Every String getter returns "" for null and getPlanList creates and keeps an empty
 * list, so no getter returns null. Several fields that are int in LiveCatalogBean (editorId,
 * viewNum, virtViewNum, teacherId) are Strings here, so copying values between the two types needs
 * explicit conversion. Unlike LiveCatalogBean, this class does not implement Serializable.
 */
package com.ralvario.bean;

import java.util.ArrayList;

public class LiveDetailsBean {

    /**
     * The int fields (id, trainType, tcId, mainTeacherId, classTeacherId, timeLimit) default to 0
     * when never set.
     */
    private int id;
    private String accessId;
    private String name;
    private int trainType;
    private String recommend;
    private String subjectCode;
    /**
     * This is a String here but an int in LiveCatalogBean. An unset value reads as "" here and as
     * 0 there.
     */
    private String editorId;
    private String remark;
    /**
     * The counts are kept as text and never parsed in this class. A caller converting them must
     * handle "" first: Integer.parseInt("") throws NumberFormatException, whereas a stored "12"
     * parses to 12.
     */
    private String viewNum;
    private String virtViewNum;
    /**
     * Sale counts follow the same text rule as the view counts, and the real and virtual values
     * are stored independently.
     */
    private String saleNum;
    private String virtSaleNum;
    private String checkState;
    private String onState;
    private String createTime;
    private String lastUptime;
    private String title;
    private String keyword;
    private String otherVals;
    private int tcId;
    /**
     * The maximum count is stored as text, so the same parsing caution applies.
     */
    private String maxSignNum;
    /**
     * openDate, closeDate and examDate each have a matching ...Str field. All six are stored as
     * given, and neither form of a pair is computed from the other here.
     */
    private String openDate;
    private String closeDate;
    private String examDate;
    private String thirdNo;
    /**
     * These values pass through unchanged; this class does no encoding or decoding. An unset value
     * reads back as "".
     */
    private String passport;//网校加密字符串
    private String appPassport;//app加密密码
    private String sdkId;//云讲堂直播房间号
    private String zhiboUrl;//云讲堂直播地址
    /**
     * teacherId is a String, while mainTeacherId and classTeacherId are ints. The three fields are
     * unrelated in this class, and the name fields do not follow the ids.
     */
    private String teacherId;//云讲堂老师id
    private int mainTeacherId;
    private int classTeacherId;
    private String courseImgUrl;
    private String videoUrl;//体验课试听地址
    private String tryViewUrl;//体验课试看地址
    private String service;
    /**
     * The termType code and termTypeName are set separately; no mapping between them exists here.
     */
    private String termType;
    private String termTypeName;
    private String openDateStr;
    private String closeDateStr;
    private String examDateStr;
    /**
     * Holds LiveCatalogBean entries, each with its own nested course-hour list, which forms a
     * two-level structure under this bean.
     */
    private ArrayList<LiveCatalogBean> planList;//课程列表

    private String classTeacherName;
    private String subjectName;
    private String trainTypeName;
    private String checkStateName;
    private String parentSubjectName;
    private String editorName;
    private String priceYuanStr;//单节价格
    private String sectionName;//分科科目
    /**
     * An int that defaults to 0 when unset. This class does not interpret its units.
     */
    private int timeLimit;//播放限制

    /**
     * The flag defaults to false and is independent of topStateName.
     */
    private boolean topState;//是否置顶
    private String topStateName;//是否置顶
    private String onStateName;//上下架状态
    private String onSaleName;//上下架状态(已上架未上架)
    private String bannerUrl;//数据详情banner
    private String mobileDetail;//数据详情图片

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    /**
     * Returns "" when unset, whereas LiveCatalogBean.getEditorId returns 0 in the same case.
     */
    public String getEditorId() {
        return editorId == null ? "" : editorId;
    }

    public void setEditorId(String editorId) {
        this.editorId = editorId;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the raw text, so "" means unset and the caller must parse it.
     */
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

    public String getOtherVals() {
        return otherVals == null ? "" : otherVals;
    }

    public void setOtherVals(String otherVals) {
        this.otherVals = otherVals;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public String getMaxSignNum() {
        return maxSignNum == null ? "" : maxSignNum;
    }

    public void setMaxSignNum(String maxSignNum) {
        this.maxSignNum = maxSignNum;
    }

    public String getOpenDate() {
        return openDate == null ? "" : openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getCloseDate() {
        return closeDate == null ? "" : closeDate;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }

    public String getExamDate() {
        return examDate == null ? "" : examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public String getThirdNo() {
        return thirdNo == null ? "" : thirdNo;
    }

    public void setThirdNo(String thirdNo) {
        this.thirdNo = thirdNo;
    }

    public String getPassport() {
        return passport == null ? "" : passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getAppPassport() {
        return appPassport == null ? "" : appPassport;
    }

    public void setAppPassport(String appPassport) {
        this.appPassport = appPassport;
    }

    public String getSdkId() {
        return sdkId == null ? "" : sdkId;
    }

    public void setSdkId(String sdkId) {
        this.sdkId = sdkId;
    }

    public String getZhiboUrl() {
        return zhiboUrl == null ? "" : zhiboUrl;
    }

    public void setZhiboUrl(String zhiboUrl) {
        this.zhiboUrl = zhiboUrl;
    }

    /**
     * Returns "" when unset; the int teacher ids below return 0 in that case instead.
     */
    public String getTeacherId() {
        return teacherId == null ? "" : teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    /**
     * Returns 0 when never set, which is also returned if 0 was stored explicitly.
     */
    public int getMainTeacherId() {
        return mainTeacherId;
    }

    public void setMainTeacherId(int mainTeacherId) {
        this.mainTeacherId = mainTeacherId;
    }

    public int getClassTeacherId() {
        return classTeacherId;
    }

    public void setClassTeacherId(int classTeacherId) {
        this.classTeacherId = classTeacherId;
    }

    public String getCourseImgUrl() {
        return courseImgUrl == null ? "" : courseImgUrl;
    }

    public void setCourseImgUrl(String courseImgUrl) {
        this.courseImgUrl = courseImgUrl;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTryViewUrl() {
        return tryViewUrl == null ? "" : tryViewUrl;
    }

    public void setTryViewUrl(String tryViewUrl) {
        this.tryViewUrl = tryViewUrl;
    }

    public String getService() {
        return service == null ? "" : service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getTermTypeName() {
        return termTypeName == null ? "" : termTypeName;
    }

    public void setTermTypeName(String termTypeName) {
        this.termTypeName = termTypeName;
    }

    public String getOpenDateStr() {
        return openDateStr == null ? "" : openDateStr;
    }

    public void setOpenDateStr(String openDateStr) {
        this.openDateStr = openDateStr;
    }

    public String getCloseDateStr() {
        return closeDateStr == null ? "" : closeDateStr;
    }

    public void setCloseDateStr(String closeDateStr) {
        this.closeDateStr = closeDateStr;
    }

    public String getExamDateStr() {
        return examDateStr == null ? "" : examDateStr;
    }

    public void setExamDateStr(String examDateStr) {
        this.examDateStr = examDateStr;
    }

    public String getClassTeacherName() {
        return classTeacherName == null ? "" : classTeacherName;
    }

    public void setClassTeacherName(String classTeacherName) {
        this.classTeacherName = classTeacherName;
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

    public String getBannerUrl() {
        return bannerUrl == null ? "" : bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getMobileDetail() {
        return mobileDetail == null ? "" : mobileDetail;
    }

    public void setMobileDetail(String mobileDetail) {
        this.mobileDetail = mobileDetail;
    }

    /**
     * Placed later than the other accessors but follows the same rule of returning "" for null.
     */
    public String getTermType() {
        return termType == null ? "" : termType;
    }

    public void setTermType(String termType) {
        this.termType = termType;
    }

    /**
     * Creates the list on first access and stores it, so entries added to the returned list stay
     * in this bean. After setPlanList(null), the next call creates a fresh empty list.
     */
    public ArrayList<LiveCatalogBean> getPlanList() {
        if (planList == null) {
            planList = new ArrayList<>();
        }
        return planList;
    }

    /**
     * Stores the given list reference without copying, so outside changes to that list are visible
     * here.
     */
    public void setPlanList(ArrayList<LiveCatalogBean> planList) {
        this.planList = planList;
    }

    /**
     * Returns 0 when never set; the value is read as-is, with no check on its range.
     */
    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }
}
