/*
 * Carries the full detail of one open lesson: pricing, schedule, status, staff, room and media
 * fields, most kept as raw strings. String getters turn null into an empty string, and the two
 * list getters create and store an empty list, so callers can call equals or iterate without null
 * checks. isLiving, isCompleted and isAppoint compare those defaulted strings with fixed values.
 * getTime builds a display range from openDate and closeDate, using a short or a long form
 * depending on whether both fall on the same formatted day.
 */
package com.ralvario.bean;

import android.text.TextUtils;

import com.ralvario.utils.DateUtil;

import java.util.ArrayList;

/**
 * 网校公开课 子级
 */

public class OpenLessonChildBean {

    /**
     * The integer amount is kept alongside the string courseDiscountPriceYuanStr; each has its own
     * setter and nothing here converts one into the other.
     */
    private int courseDiscountPriceFen;
    private String courseDiscountPriceYuanStr;  //课程折扣价（元）
    private String examDateStr;     //考试日字符串
    private String openDateStr;     //上课日字符串
    private String closeDateStr;    //下课日字符串
    private String priceYuanStr;    //课程价格（元）
    private String subjectName;     //学科名称
    private String checkStateName;  //审核状态名称
    private String termTypeName;    //期类型名称
    private String teacherName;     //讲师名称
    private String classTeacherName;//班主任名称
    private String trainTypeName;   //培养形式名称
    private String editorName;  //编辑名称
    private String parentSubjectName;
    private String sectionName;
    private String topStateName;

    /**
     * The explicit false matches the boolean default; the field is read only through isTopState.
     */
    private boolean topState = false;
    private String onStateName;
    private String onSaleName;

    /**
     * isLiving and isCompleted compare this exactly and case-sensitively with "Living" and
     * "Completed"; any other value, including null, makes both false.
     */
    private String openLessonStatus;//公开课类

    private String thirdNo;//第三方课程ID
    private String roomId;//可以透传的房间号
    private String assistantPassport;//助教ID
    private String teacherPassport;//教师ID
    private String passport;//用户标识
    private String appPassport;//APP当前登录用户标识(教师或助教)

    private String videoUrl;//播放地址
    private String tryViewUrl;//试看地址

    //用于公开课直播
    private String zhiboUrl;//直播网址
    private String zhiboImgUrl;//直播图片地址
    private String sdkId;//sdkID
    /**
     * getTeacherIds replaces a null here with a stored empty list, and setTeacherIds can put null
     * back.
     */
    private ArrayList<Integer> teacherIds;

    //直播
    private String accessId;
    /**
     * This numeric code is stored separately from trainTypeName; nothing in this class maps one to
     * the other.
     */
    private int trainType;
    private String shortName;
    private int id;
    private String name;
    private String bannerUrl;
    private int duration;//课时

    private String kword;
    private int tcId;
    private int classTeacherId;
    /**
     * termType and termTypeName are likewise independent; setting one does not update the other.
     */
    private int termType;
    private String appoint;
    private String relateTcId;//关联微校课程ID


    private String subjectCode;//学科代码
    private String sectionCode;//学段代码
    private String courseImgUrl;//课程小图片
    private String src;
    private int editorId;
    private String service;//包含服务
    private String remark;
    private String recommend;//课程推荐语

    /**
     * Plain int amounts that read as 0 when never set; no method here derives a final price from
     * price and discount.
     */
    private int price;//原价
    private int discount;//优惠
    private int commRate;

    private int viewNum;
    private int virtViewNum;
    private int saleNum;
    private int virtSaleNum;
    private int priority;
    private String onState;
    private String checkState;

    private int maxSignNum;
    private String createTime;
    private String openDate;
    private String closeDate;
    private String examDate;
    private String lastUptime;
    private String title;
    private String keyword;
    private String descp;
    private String otherVals;

    private ArrayList<LiveCatalogBean> courseHourList;

    private String teacherId;
    private String teacherHeadImg;
    /**
     * Public, with no accessors in this class, so callers read and write it directly; it starts as
     * false.
     */
    public boolean select;

    /**
     * Relies on getOpenLessonStatus never returning null, so a missing status gives false instead
     * of a NullPointerException.
     */
    public boolean isLiving() {
        return getOpenLessonStatus().equals("Living");
    }

    /**
     * Uses the same exact match as isLiving, so one status can never satisfy both checks.
     */
    public boolean isCompleted() {
        return getOpenLessonStatus().equals("Completed");
    }

    /**
     * Only exactly "Y" counts. This reads this class's own appoint field, which is separate from
     * the isAppoint flag on OpenLessonBean.
     */
    public boolean isAppoint() {
        return getAppoint().equals("Y");
    }

    /**
     * Builds a "start - end" label from openDate and closeDate with DateUtil.StringToString.
     * Emptiness is checked on the null-safe getters while the raw fields go to the helper; this is
     * equivalent, because a non-empty getter result means the field holds that same string.
     */
    public String getTime() {
        String openDate = getOpenDate();
        String closeDate = getCloseDate();
        // Each side is reduced to a yyyy-MM-dd rendering only to compare days; an empty date
        // becomes "" and is never passed to DateUtil.
        String openDateMonth = (TextUtils.isEmpty(openDate) ? "" : DateUtil.StringToString(this.openDate, "yyyy-MM-dd"));
        String closeDateMonth = (TextUtils.isEmpty(closeDate) ? "" : DateUtil.StringToString(this.closeDate, "yyyy-MM-dd"));

        String time = "";
        // Equal day strings select the time-only form. For example, a start at 09:00 and an end at
        // 10:30 on the same day give "09:00 - 10:30" if the helper formats as its pattern says.
        // When both dates are empty, the two "" strings are also equal, so the result is just " -
        // ".
        if (openDateMonth.equals(closeDateMonth)) {
            time = (TextUtils.isEmpty(openDate) ? "" : DateUtil.StringToString(this.openDate, "HH:mm"))
                    +
                    " - " +
                    (TextUtils.isEmpty(closeDate) ? "" : DateUtil.StringToString(this.closeDate, "HH:mm"));
        } else {
            // Reached when the days differ or when exactly one date is empty. In the second case
            // one side stays blank, because "" never equals a formatted day.
            time = (TextUtils.isEmpty(openDate) ? "" : DateUtil.StringToString(this.openDate, "MM月dd日 HH:mm"))
                    +
                    " - " +
                    (TextUtils.isEmpty(closeDate) ? "" : DateUtil.StringToString(this.closeDate, "MM月dd日 HH:mm"));
        }

        return time;
    }



    /**
     * Numeric fields such as id are primitives, so a value never assigned reads as 0 rather than
     * null; callers cannot tell an absent value from a real 0.
     */
    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Like every String getter in this class, this maps a null field to "" and otherwise returns
     * the stored value. Setters store null as given, so the substitution happens on each read.
     */
    public String getAccessId() {
        return (this.accessId == null ? "" : this.accessId);
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public String getName() {
        return (this.name == null ? "" : this.name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return (this.shortName == null ? "" : this.shortName);
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getTrainType() {
        return this.trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    public String getKword() {
        return (this.kword == null ? "" : this.kword);
    }

    public void setKword(String kword) {
        this.kword = kword;
    }

    public String getRecommend() {
        return (this.recommend == null ? "" : this.recommend);
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * price and discount are returned as stored; this class applies no unit conversion or
     * arithmetic to them.
     */
    public int getPrice() {
        return this.price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getDiscount() {
        return this.discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getCommRate() {
        return this.commRate;
    }

    public void setCommRate(int commRate) {
        this.commRate = commRate;
    }

    public String getSubjectCode() {
        return (this.subjectCode == null ? "" : this.subjectCode);
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSectionCode() {
        return (this.sectionCode == null ? "" : this.sectionCode);
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public String getBannerUrl() {
        return (this.bannerUrl == null ? "" : this.bannerUrl);
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public int getEditorId() {
        return this.editorId;
    }

    public void setEditorId(int editorId) {
        this.editorId = editorId;
    }

    public String getSrc() {
        return (this.src == null ? "" : this.src);
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getRemark() {
        return (this.remark == null ? "" : this.remark);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getViewNum() {
        return this.viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public int getVirtViewNum() {
        return this.virtViewNum;
    }

    public void setVirtViewNum(int virtViewNum) {
        this.virtViewNum = virtViewNum;
    }

    public int getSaleNum() {
        return this.saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getVirtSaleNum() {
        return this.virtSaleNum;
    }

    public void setVirtSaleNum(int virtSaleNum) {
        this.virtSaleNum = virtSaleNum;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getCheckState() {
        return (this.checkState == null ? "" : this.checkState);
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getOnState() {
        return (this.onState == null ? "" : this.onState);
    }

    public void setOnState(String onState) {
        this.onState = onState;
    }

    public String getCreateTime() {
        return (this.createTime == null ? "" : this.createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUptime() {
        return (this.lastUptime == null ? "" : this.lastUptime);
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }

    public String getTitle() {
        return (this.title == null ? "" : this.title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKeyword() {
        return (this.keyword == null ? "" : this.keyword);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getDescp() {
        return (this.descp == null ? "" : this.descp);
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public String getOtherVals() {
        return (this.otherVals == null ? "" : this.otherVals);
    }

    public void setOtherVals(String otherVals) {
        this.otherVals = otherVals;
    }

    public int getTcId() {
        return this.tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public int getTermType() {
        return this.termType;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public int getMaxSignNum() {
        return this.maxSignNum;
    }

    public void setMaxSignNum(int maxSignNum) {
        this.maxSignNum = maxSignNum;
    }

    /**
     * Feeds the emptiness check in getTime, so returning "" for null is what keeps getTime from
     * formatting a missing start.
     */
    public String getOpenDate() {
        return (this.openDate == null ? "" : this.openDate);
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    /**
     * Plays the same role for the end of the getTime range.
     */
    public String getCloseDate() {
        return (this.closeDate == null ? "" : this.closeDate);
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }

    public String getExamDate() {
        return (this.examDate == null ? "" : this.examDate);
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public String getThirdNo() {
        return (this.thirdNo == null ? "" : this.thirdNo);
    }

    public void setThirdNo(String thirdNo) {
        this.thirdNo = thirdNo;
    }

    public String getRoomId() {
        return (this.roomId == null ? "" : this.roomId);
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getAssistantPassport() {
        return (this.assistantPassport == null ? "" : this.assistantPassport);
    }

    public void setAssistantPassport(String assistantPassport) {
        this.assistantPassport = assistantPassport;
    }

    public String getTeacherPassport() {
        return (this.teacherPassport == null ? "" : this.teacherPassport);
    }

    public void setTeacherPassport(String teacherPassport) {
        this.teacherPassport = teacherPassport;
    }

    public String getPassport() {
        return (this.passport == null ? "" : this.passport);
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getAppPassport() {
        return (this.appPassport == null ? "" : this.appPassport);
    }

    public void setAppPassport(String appPassport) {
        this.appPassport = appPassport;
    }

    /**
     * sdkId, zhiboUrl and zhiboImgUrl follow the same null-to-"" rule, so an empty result means
     * the value was never set or was set empty.
     */
    public String getSdkId() {
        return (sdkId == null ? "" : sdkId);
    }

    public void setSdkId(String sdkId) {
        this.sdkId = sdkId;
    }

    public String getZhiboUrl() {
        return (zhiboUrl == null ? "" : zhiboUrl);
    }

    public void setZhiboUrl(String zhiboUrl) {
        this.zhiboUrl = zhiboUrl;
    }

    public String getZhiboImgUrl() {
        return (zhiboImgUrl == null ? "" : zhiboImgUrl);
    }

    public void setZhiboImgUrl(String zhiboImgUrl) {
        this.zhiboImgUrl = zhiboImgUrl;
    }

    /**
     * Creates and stores the list on first read, so additions made through the returned list stay
     * on this object. Later calls return the same instance until setTeacherIds replaces it.
     */
    public ArrayList<Integer> getTeacherIds() {
        if (teacherIds == null) teacherIds = new ArrayList<>();
        return teacherIds;
    }

    /**
     * Stores the reference as given; passing null makes the next getTeacherIds call allocate a new
     * empty list.
     */
    public void setTeacherIds(ArrayList<Integer> teacherIds) {
        this.teacherIds = teacherIds;
    }

    public int getClassTeacherId() {
        return classTeacherId;
    }

    public void setClassTeacherId(int classTeacherId) {
        this.classTeacherId = classTeacherId;
    }

    public String getCourseImgUrl() {
        return (courseImgUrl == null ? "" : courseImgUrl);
    }

    public void setCourseImgUrl(String courseImgUrl) {
        this.courseImgUrl = courseImgUrl;
    }

    public String getVideoUrl() {
        return (videoUrl == null ? "" : videoUrl);
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTryViewUrl() {
        return (tryViewUrl == null ? "" : tryViewUrl);
    }

    public void setTryViewUrl(String tryViewUrl) {
        this.tryViewUrl = tryViewUrl;
    }

    public String getService() {
        return (service == null ? "" : service);
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getRelateTcId() {
        return (relateTcId == null ? "" : relateTcId);
    }

    public void setRelateTcId(String relateTcId) {
        this.relateTcId = relateTcId;
    }

    /**
     * Source for isAppoint; null and "" both read as "" and so count as not appointed.
     */
    public String getAppoint() {
        return (appoint == null ? "" : appoint);
    }

    public void setAppoint(String appoint) {
        this.appoint = appoint;
    }

    public String getTeacherId() {
        return (teacherId == null ? "" : teacherId);
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherHeadImg() {
        return (teacherHeadImg == null ? "" : teacherHeadImg);
    }

    public void setTeacherHeadImg(String teacherHeadImg) {
        this.teacherHeadImg = teacherHeadImg;
    }

    public String getTermTypeName() {
        return (termTypeName == null ? "" : termTypeName);
    }

    public void setTermTypeName(String termTypeName) {
        this.termTypeName = termTypeName;
    }

    public String getExamDateStr() {
        return (examDateStr == null ? "" : examDateStr);
    }

    public void setExamDateStr(String examDateStr) {
        this.examDateStr = examDateStr;
    }

    public String getTeacherName() {
        return (teacherName == null ? "" : teacherName);
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getClassTeacherName() {
        return (classTeacherName == null ? "" : classTeacherName);
    }

    public void setClassTeacherName(String classTeacherName) {
        this.classTeacherName = classTeacherName;
    }

    public String getOpenDateStr() {
        return (openDateStr == null ? "" : openDateStr);
    }

    public void setOpenDateStr(String openDateStr) {
        this.openDateStr = openDateStr;
    }

    public String getCloseDateStr() {
        return (closeDateStr == null ? "" : closeDateStr);
    }

    public void setCloseDateStr(String closeDateStr) {
        this.closeDateStr = closeDateStr;
    }

    public int getCourseDiscountPriceFen() {
        return this.courseDiscountPriceFen;
    }

    public void setCourseDiscountPriceFen(int courseDiscountPriceFen) {
        this.courseDiscountPriceFen = courseDiscountPriceFen;
    }

    public String getTrainTypeName() {
        return (trainTypeName == null ? "" : trainTypeName);
    }

    public void setTrainTypeName(String trainTypeName) {
        this.trainTypeName = trainTypeName;
    }

    public String getSubjectName() {
        return (subjectName == null ? "" : subjectName);
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getCheckStateName() {
        return (checkStateName == null ? "" : checkStateName);
    }

    public void setCheckStateName(String checkStateName) {
        this.checkStateName = checkStateName;
    }

    public String getPriceYuanStr() {
        return (priceYuanStr == null ? "" : priceYuanStr);
    }

    public void setPriceYuanStr(String priceYuanStr) {
        this.priceYuanStr = priceYuanStr;
    }

    public String getEditorName() {
        return (editorName == null ? "" : editorName);
    }

    public void setEditorName(String editorName) {
        this.editorName = editorName;
    }

    public String getCourseDiscountPriceYuanStr() {
        return (courseDiscountPriceYuanStr == null ? "" : courseDiscountPriceYuanStr);
    }

    public void setCourseDiscountPriceYuanStr(String courseDiscountPriceYuanStr) {
        this.courseDiscountPriceYuanStr = courseDiscountPriceYuanStr;
    }

    public String getParentSubjectName() {
        return (parentSubjectName == null ? "" : parentSubjectName);
    }

    public void setParentSubjectName(String parentSubjectName) {
        this.parentSubjectName = parentSubjectName;
    }

    public String getSectionName() {
        return (sectionName == null ? "" : sectionName);
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getTopStateName() {
        return (topStateName == null ? "" : topStateName);
    }

    public void setTopStateName(String topStateName) {
        this.topStateName = topStateName;
    }

    /**
     * The only accessor for topState; unlike topStateName it is a primitive and cannot be absent.
     */
    public boolean isTopState() {
        return topState;
    }

    public void setTopState(boolean topState) {
        this.topState = topState;
    }

    public String getOnStateName() {
        return (onStateName == null ? "" : onStateName);
    }

    public void setOnStateName(String onStateName) {
        this.onStateName = onStateName;
    }

    public String getOnSaleName() {
        return (onSaleName == null ? "" : onSaleName);
    }

    public void setOnSaleName(String onSaleName) {
        this.onSaleName = onSaleName;
    }

    /**
     * Follows the same lazy rule as getTeacherIds: the first read stores an empty list, so the
     * result is never null and items added to it persist.
     */
    public ArrayList<LiveCatalogBean> getCourseHourList() {
        if (courseHourList == null) {
            courseHourList = new ArrayList<>();
        }
        return courseHourList;
    }

    /**
     * Accepts null, which the next getCourseHourList call undoes.
     */
    public void setCourseHourList(ArrayList<LiveCatalogBean> courseHourList) {
        this.courseHourList = courseHourList;
    }

    /**
     * Read by isLiving and isCompleted; the "" default is what lets them call equals safely.
     */
    public String getOpenLessonStatus() {
        return (openLessonStatus == null ? "" : openLessonStatus);
    }

    /**
     * The stored text must match "Living" or "Completed" exactly, case included, for those checks
     * to return true.
     */
    public void setOpenLessonStatus(String openLessonStatus) {
        this.openLessonStatus = openLessonStatus;
    }
}
