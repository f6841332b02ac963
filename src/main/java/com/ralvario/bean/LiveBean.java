/*
 * Holds one live course and its course hour entries. Most String fields have getters that turn
 * null into an empty string, so callers can compare or display them without null checks. The class
 * also acts as a group row in an expandable list: isExpandable, getChildCount and getChildAt all
 * read the course hour list through getCourseHourList, which creates an empty list when none is
 * set. A selection flag backs the select-to-delete interface. isLive and isBuy read string flags
 * and treat only the exact value "Y" as true, and the nested ZhiboInfo carries the latest
 * broadcast's times, teacher name and live flag.
 */
package com.ralvario.bean;

import com.ralvario.base.adapter.BaseExpandableRecyclerViewAdapter;
import com.ralvario.interfaces.SelectDeleteListener;

import java.util.ArrayList;

/**
 * Implements the group side of the expandable adapter with LiveCatalogBean as the child type, so
 * each course hour row under this group is one LiveCatalogBean from courseHourList.
 */
public class LiveBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<LiveCatalogBean>, SelectDeleteListener {

    private String saleNum;
    private String virtSaleNum;
    private String priority;
    private String checkState;
    private String onState;
    private String createTime;
    private String lastUptime;
    private String title;
    private String keyword;
    private String descp;
    private String otherVals;
    /**
     * Plain int, so an unset value reads as 0 rather than as an empty string like the String
     * fields.
     */
    private int tcId;
    private int termType;
    private String maxSignNum;
    private String openDateStr;
    private String closeDateStr;
    private String examDate;
    private String relateTcId;
    private String teacherId;
    private String appoint;
    private String thirdNo;
    private String roomId;
    private String assistantPassport;
    private String teacherPassport;
    private String passport;
    private String appPassport;
    private String sdkId;
    private String zhiboUrl;
    private String zhiboImgUrl;
    /**
     * Stays null until set or until getTeacherIds is first called, which then stores an empty list
     * here.
     */
    private ArrayList<Integer> teacherIds;
    private String classTeacherId;
    private String courseImgUrl;
    private String videoUrl;
    private String tryViewUrl;
    private String service;
    /**
     * May stay null; getRecentZhiboInfo covers that by returning a blank ZhiboInfo without storing
     * it.
     */
    private ZhiboInfo recentZhiboInfo;
    private String examDateStr;
    private String expireTimeStr;
    private String teacherName;
    private String classTeacherName;
    private String courseDiscountPriceFen;
    private String termTypeName;
    private int trainType;
    private String trainTypeName;
    private String subjectName;
    private String accessId;
    private String name;
    private String shortName;
    private String kword;
    private String recommend;
    private String duration;
    private String price;
    private String commRate;
    private String subjectCode;
    private String sectionCode;
    private String bannerUrl;
    private String editorId;
    private String editorName;
    private String src;
    private String remark;
    private String viewNum;
    private String virtViewNum;
    private String checkStateName;
    private String priceYuanStr;
    private String courseDiscountPriceYuanStr;
    private String parentSubjectName;
    private String sectionName;
    private int id;
    private String topStateName;
    /**
     * A separate boolean from topStateName; setting one does not update the other.
     */
    private boolean topState;
    private String onStateName;
    private String onSaleName;
    /**
     * Starts as an empty list so the child-count and child-lookup methods work on a freshly built
     * bean before any hours are set.
     */
    private ArrayList<LiveCatalogBean> courseHourList = new ArrayList<>();
    private String openLessonStatus; // 开课状态
    private StuStudyLog stuStudyLog; // 学员学习记录
    /**
     * Compared against "Y" in isBuy; any other content, including lowercase "y", counts as not
     * bought.
     */
    private String hasBuy;
    private String openLessonTimeStr;
    /**
     * Plain int with default 0 when never set.
     */
    private int timeLimit;

    /**
     * Returns true only when the recent broadcast's flag is exactly "Y". For a bean with no
     * broadcast info, the getter hands back a blank ZhiboInfo whose flag reads as "", so the
     * result is false.
     */
    public boolean isLive() {
        if (getRecentZhiboInfo() == null) {
            return false;
        }

        return getRecentZhiboInfo().isLiving();
    }

    /**
     * Reads the size through getCourseHourList, so a list that was set to null counts as 0
     * children instead of throwing.
     */
    @Override
    public int getChildCount() {
        return getCourseHourList().size();
    }

    /**
     * The index must lie in 0 to getChildCount() minus 1; otherwise ArrayList throws
     * IndexOutOfBoundsException. For example, with 3 hours, indexes 0, 1 and 2 are valid and 3
     * throws.
     */
    @Override
    public LiveCatalogBean getChildAt(int i) {
        return getCourseHourList().get(i);
    }

    /**
     * A group can expand only when it has at least one course hour. With 3 hours this gives true;
     * with an empty list, or one replaced by null and recreated empty, it gives false.
     */
    @Override
    public boolean isExpandable() {
        return getCourseHourList() != null && getCourseHourList().size() > 0;
    }

    /**
     * 是否已选中
     */
    private boolean select;

    /**
     * Reports the flag stored by setSelect; a new bean starts unselected because the boolean
     * defaults to false.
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
     * getHasBuy maps null to "", so equals never runs on null. "Y" gives true, while "N", "y" or
     * an unset value give false, because the comparison is case-sensitive.
     */
    public boolean isBuy() {
        return getHasBuy().equals("Y");
    }

    /*-------------------------------------- getter/setter --------------------------------------*/

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccessId() {
        // Like the other String getters below, this returns "" for null. Setters store values as
        // given, null included, so a reader cannot tell an unset field from an empty one.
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

    public String getShortName() {
        return shortName == null ? "" : shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Numeric form of the training type; trainTypeName is a separate String and is not derived
     * from this value.
     */
    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    public String getKword() {
        return kword == null ? "" : kword;
    }

    public void setKword(String kword) {
        this.kword = kword;
    }

    public String getRecommend() {
        return recommend == null ? "" : recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getDuration() {
        return duration == null ? "" : duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getPriority() {
        return priority == null ? "" : priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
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

    public String getDescp() {
        return descp == null ? "" : descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public String getOtherVals() {
        return otherVals == null ? "" : otherVals;
    }

    public void setOtherVals(String otherVals) {
        this.otherVals = otherVals;
    }

    /**
     * Unset reads as 0, which callers cannot distinguish from a real id of 0.
     */
    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    /**
     * Kept separately from termTypeName; the two are not kept in step here.
     */
    public int getTermType() {
        return termType;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public String getMaxSignNum() {
        return maxSignNum == null ? "" : maxSignNum;
    }

    public void setMaxSignNum(String maxSignNum) {
        this.maxSignNum = maxSignNum;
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

    public String getRoomId() {
        return roomId == null ? "" : roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getAssistantPassport() {
        return assistantPassport == null ? "" : assistantPassport;
    }

    public void setAssistantPassport(String assistantPassport) {
        this.assistantPassport = assistantPassport;
    }

    public String getTeacherPassport() {
        return teacherPassport == null ? "" : teacherPassport;
    }

    public void setTeacherPassport(String teacherPassport) {
        this.teacherPassport = teacherPassport;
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

    public String getZhiboImgUrl() {
        return zhiboImgUrl == null ? "" : zhiboImgUrl;
    }

    public void setZhiboImgUrl(String zhiboImgUrl) {
        this.zhiboImgUrl = zhiboImgUrl;
    }

    /**
     * Creates the list on first access and stores it, so later calls return the same instance.
     * Items a caller adds to the returned list therefore stay in this bean.
     */
    public ArrayList<Integer> getTeacherIds() {
        if (teacherIds == null) {
            teacherIds = new ArrayList<>();
        }

        return teacherIds;
    }

    public void setTeacherIds(ArrayList<Integer> teacherIds) {
        this.teacherIds = teacherIds;
    }

    public String getClassTeacherId() {
        return classTeacherId == null ? "" : classTeacherId;
    }

    public void setClassTeacherId(String classTeacherId) {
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

    public String getRelateTcId() {
        return relateTcId == null ? "" : relateTcId;
    }

    public void setRelateTcId(String relateTcId) {
        this.relateTcId = relateTcId;
    }

    public String getAppoint() {
        return appoint == null ? "" : appoint;
    }

    public void setAppoint(String appoint) {
        this.appoint = appoint;
    }

    /**
     * When nothing has been set, this builds a new ZhiboInfo on every call and does not keep it.
     * Writing to the result then has no lasting effect: calling
     * getRecentZhiboInfo().setIsLiving("Y") on such a bean still leaves isLive() returning false.
     */
    public ZhiboInfo getRecentZhiboInfo() {
        if (recentZhiboInfo == null) {
            return new ZhiboInfo();
        }
        return recentZhiboInfo;
    }

    /**
     * Passing null returns the bean to the state where the getter produces blank, unstored
     * ZhiboInfo objects.
     */
    public void setRecentZhiboInfo(ZhiboInfo recentZhiboInfo) {
        this.recentZhiboInfo = recentZhiboInfo;
    }

    public String getTeacherId() {
        return teacherId == null ? "" : teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTermTypeName() {
        return termTypeName == null ? "" : termTypeName;
    }

    public void setTermTypeName(String termTypeName) {
        this.termTypeName = termTypeName;
    }

    public String getExamDateStr() {
        return examDateStr == null ? "" : examDateStr;
    }

    public void setExamDateStr(String examDateStr) {
        this.examDateStr = examDateStr;
    }

    public String getExpireTimeStr() {
        return expireTimeStr == null ? "" : expireTimeStr;
    }

    public void setExpireTimeStr(String expireTimeStr) {
        this.expireTimeStr = expireTimeStr;
    }

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getClassTeacherName() {
        return classTeacherName == null ? "" : classTeacherName;
    }

    public void setClassTeacherName(String classTeacherName) {
        this.classTeacherName = classTeacherName;
    }

    /**
     * Returned as the raw String received. This class does not derive
     * getCourseDiscountPriceYuanStr from it or the other way round, so the two can disagree if
     * only one is set.
     */
    public String getCourseDiscountPriceFen() {
        return courseDiscountPriceFen == null ? "" : courseDiscountPriceFen;
    }

    public void setCourseDiscountPriceFen(String courseDiscountPriceFen) {
        this.courseDiscountPriceFen = courseDiscountPriceFen;
    }

    public String getTrainTypeName() {
        return trainTypeName == null ? "" : trainTypeName;
    }

    public void setTrainTypeName(String trainTypeName) {
        this.trainTypeName = trainTypeName;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getCheckStateName() {
        return checkStateName == null ? "" : checkStateName;
    }

    public void setCheckStateName(String checkStateName) {
        this.checkStateName = checkStateName;
    }

    /**
     * Held independently of getPrice; neither value is computed from the other here.
     */
    public String getPriceYuanStr() {
        return priceYuanStr == null ? "" : priceYuanStr;
    }

    public void setPriceYuanStr(String priceYuanStr) {
        this.priceYuanStr = priceYuanStr;
    }

    public String getEditorName() {
        return editorName == null ? "" : editorName;
    }

    public void setEditorName(String editorName) {
        this.editorName = editorName;
    }

    public String getCourseDiscountPriceYuanStr() {
        return courseDiscountPriceYuanStr == null ? "" : courseDiscountPriceYuanStr;
    }

    public void setCourseDiscountPriceYuanStr(String courseDiscountPriceYuanStr) {
        this.courseDiscountPriceYuanStr = courseDiscountPriceYuanStr;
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

    /**
     * Defaults to false when never set.
     */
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
     * If setCourseHourList(null) was called, this stores a fresh empty list, so hours added to the
     * returned list afterwards stay attached to the bean.
     */
    public ArrayList<LiveCatalogBean> getCourseHourList() {
        if (courseHourList == null) {
            courseHourList = new ArrayList<>();
        }
        return courseHourList;
    }

    /**
     * Replaces the list reference itself, so the child count and the expandable state follow the
     * new list immediately. The caller's list object becomes the bean's list.
     */
    public void setCourseHourList(ArrayList<LiveCatalogBean> courseHourList) {
        this.courseHourList = courseHourList;
    }

    public String getOpenLessonStatus() {
        return openLessonStatus == null ? "" : openLessonStatus;
    }

    public void setOpenLessonStatus(String openLessonStatus) {
        this.openLessonStatus = openLessonStatus;
    }

    /**
     * Unlike most getters here, this returns null when no study log is set, so callers must check
     * before using it.
     */
    public StuStudyLog getStuStudyLog() {
        return stuStudyLog;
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

    public String getOpenLessonTimeStr() {
        return openLessonTimeStr == null ? "" : openLessonTimeStr;
    }

    public void setOpenLessonTimeStr(String openLessonTimeStr) {
        this.openLessonTimeStr = openLessonTimeStr;
    }

    /**
     * Plain int, 0 when never set.
     */
    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing LiveBean. Code outside
     * the bean must create one through an existing bean, as in bean.new ZhiboInfo().
     */
    public class ZhiboInfo {
        private String zhiboStartTime;
        private String zhiboEndTime;
        private String teacherName;

        private String isLiving; // 是否正在直播（Y 为是）

        public String getZhiboStartTime() {
            // Returns "" when unset, matching the outer getters' null handling.
            return zhiboStartTime == null ? "" : zhiboStartTime;
        }

        public void setZhiboStartTime(String zhiboStartTime) {
            this.zhiboStartTime = zhiboStartTime;
        }

        public String getZhiboEndTime() {
            return zhiboEndTime == null ? "" : zhiboEndTime;
        }

        public void setZhiboEndTime(String zhiboEndTime) {
            this.zhiboEndTime = zhiboEndTime;
        }

        public String getTeacherName() {
            return teacherName == null ? "" : teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        /**
         * Returns the raw flag, or "" when unset; isLiving turns this into a boolean.
         */
        public String getIsLiving() {
            return isLiving == null ? "" : isLiving;
        }

        public void setIsLiving(String isLiving) {
            this.isLiving = isLiving;
        }

        /**
         * Matches only the exact, case-sensitive "Y". A null, "", "N" or "y" flag gives false, and
         * a blank ZhiboInfo from the outer getter always lands in the false case.
         */
        public boolean isLiving() {
            return getIsLiving().equals("Y");
        }
    }

}
