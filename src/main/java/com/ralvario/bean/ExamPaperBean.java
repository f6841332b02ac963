/*
 * Describes one exam paper as a flat set of fields with getters and setters, plus three yes/no
 * checks built on flag strings. Most String getters return an empty string instead of null, which
 * lets isStudent, isNecessary and isOpenAnalysis call equals without a null check.
 * getPaperDatiList creates and keeps an empty list on first read, while getPaperType can return
 * null. Code fields and their matching *Name text fields are stored separately and never kept in
 * step here, and isExpand is a public flag the caller toggles.
 */
package com.ralvario.bean;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Instances are plain mutable holders; no field is validated, and every setter stores exactly what
 * it is given, including null.
 */
public class ExamPaperBean {
    /**
     * Numeric fields default to 0, and the long prices to 0L, when never set, so a 0 from a getter
     * cannot be told apart from an unset value.
     */
    private int id;
    private String accessId;
    private String prodCode;
    private String name;
    private String shortName;
    private int trainType;
    private String kword;
    private String recommend;
    /**
     * restTime and duration are plain ints with no unit conversion and no check that restTime
     * stays within duration.
     */
    private int restTime;
    private int duration;
    /**
     * price and discountPrice are kept as long, separately from priceYuanStr and
     * courseDiscountPriceYuanStr below; nothing here converts one form into the other, so callers
     * must set both if both are read.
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
     * viewNum and virtViewNum are independent counters, and neither getter adds the other in.
     */
    private int viewNum;
    private int virtViewNum;
    private int priority;
    /**
     * checkState, onState and topState are raw strings; this class defines no yes/no helper for
     * them, unlike stuSpecial, paperOpenAnalysis and necessary.
     */
    private String checkState;
    private String onState;
    private String createTime;
    private String lastUptime;
    private String title;
    private String keyword;
    private String descp;
    private int tcId;
    private String paperZhentiNo;
    private int paperShitiType;
    private String stuSpecial;
    private String paperOpenAnalysis;
    /**
     * paperScore and avgScore are text, not numbers, so any arithmetic on them needs parsing by
     * the caller.
     */
    private String paperScore;
    private String avgScore;
    private int exerciseNum;
    private int paperYear;
    private String paperDaily;
    /**
     * Declared as the concrete ArrayList type, so the setter only accepts ArrayList instances.
     */
    private ArrayList<ExamPaperInfoChildBean> paperDatiList;

    /**
     * Text labels that sit beside code fields such as trainType, checkState, onState, topState and
     * paperShitiType; setting a code does not update its label, and setting a label does not
     * update its code.
     */
    private String paperTypeName;
    private String editorName;
    private String priceYuanStr;
    private String courseDiscountPriceYuanStr;
    private String trainTypeName;
    private String subjectName;
    private String checkStateName;
    private String parentSubjectName;
    private String firstParentSubjectName;
    private String sectionName;
    private String onStateName;
    private String topStateName;
    private String paperShitiTypeName;
    private String onSaleName;
    private String topState;

    /**
     * worked, testPaperLogId and necessary are held alongside the paper data; necessary is the
     * flag read by isNecessary.
     */
    private String worked;
    private int testPaperLogId;
    private String necessary;
    /**
     * Public and also reachable through isExpand() and setExpand(), so it can be changed either
     * way; the method and the field share one name, which Java allows because methods and fields
     * live in separate namespaces.
     */
    public boolean isExpand;

    private ExamPaperType paperType;

    public boolean isStudent() {
        // Exact, case-sensitive match on "Y": "Y" gives true, while "y", "N", "" and an unset
        // value all give false, and the unset case cannot throw because getStuSpecial returns ""
        // for null.
        return getStuSpecial().equals("Y");
    }

    public boolean isOpenAnalysis() {
        // Defaults to open: a null or empty flag gives true, "Y" gives true, and any other text,
        // such as "N" or lower-case "y", gives false.
        return TextUtils.isEmpty(getPaperOpenAnalysis()) ? true : getPaperOpenAnalysis().equals("Y");
    }

    public boolean isNecessary() {
        // Same rule as isStudent: only the exact string "Y" gives true, and an unset necessary
        // reads as "" and gives false.
        return getNecessary().equals("Y");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccessId() {
        // The String getters from here on follow one pattern: a null field comes back as "", so
        // callers can chain String methods but cannot tell an unset value from one set to an empty
        // string.
        return accessId == null ? "" : accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public String getProdCode() {
        return prodCode == null ? "" : prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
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

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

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

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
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

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public String getPaperZhentiNo() {
        return paperZhentiNo == null ? "" : paperZhentiNo;
    }

    public void setPaperZhentiNo(String paperZhentiNo) {
        this.paperZhentiNo = paperZhentiNo;
    }

    public int getPaperShitiType() {
        return paperShitiType;
    }

    public void setPaperShitiType(int paperShitiType) {
        this.paperShitiType = paperShitiType;
    }

    public String getStuSpecial() {
        return stuSpecial == null ? "" : stuSpecial;
    }

    public void setStuSpecial(String stuSpecial) {
        this.stuSpecial = stuSpecial;
    }

    public String getPaperOpenAnalysis() {
        // isOpenAnalysis relies on this getter returning "" for null, so TextUtils.isEmpty sends
        // the unset case to the default of true.
        return paperOpenAnalysis == null ? "" : paperOpenAnalysis;
    }

    public void setPaperOpenAnalysis(String paperOpenAnalysis) {
        this.paperOpenAnalysis = paperOpenAnalysis;
    }

    public String getPaperScore() {
        return paperScore == null ? "" : paperScore;
    }

    public void setPaperScore(String paperScore) {
        this.paperScore = paperScore;
    }

    public String getAvgScore() {
        return avgScore == null ? "" : avgScore;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }

    public int getExerciseNum() {
        return exerciseNum;
    }

    public void setExerciseNum(int exerciseNum) {
        this.exerciseNum = exerciseNum;
    }

    public int getPaperYear() {
        return paperYear;
    }

    public void setPaperYear(int paperYear) {
        this.paperYear = paperYear;
    }

    public String getPaperDaily() {
        return paperDaily == null ? "" : paperDaily;
    }

    public void setPaperDaily(String paperDaily) {
        this.paperDaily = paperDaily;
    }

    public ArrayList<ExamPaperInfoChildBean> getPaperDatiList() {
        // Lazily creates an empty list and stores it, so the first read of an unset list returns a
        // list the caller can add to, and later reads return that same object.
        if (paperDatiList == null) {
            paperDatiList = new ArrayList<>();
        }
        return paperDatiList;
    }

    public void setPaperDatiList(ArrayList<ExamPaperInfoChildBean> paperDatiList) {
        // Stores the given list reference as is; passing null makes the next getPaperDatiList call
        // create a new empty list, and without a copy the caller keeps sharing the list it passed
        // in.
        this.paperDatiList = paperDatiList;
    }

    public String getPaperShitiTypeName() {
        return paperShitiTypeName == null ? "" : paperShitiTypeName;
    }

    public void setPaperShitiTypeName(String paperShitiTypeName) {
        this.paperShitiTypeName = paperShitiTypeName;
    }

    public String getPaperTypeName() {
        return paperTypeName == null ? "" : paperTypeName;
    }

    public void setPaperTypeName(String paperTypeName) {
        this.paperTypeName = paperTypeName;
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

    public String getPriceYuanStr() {
        return priceYuanStr == null ? "" : priceYuanStr;
    }

    public void setPriceYuanStr(String priceYuanStr) {
        this.priceYuanStr = priceYuanStr;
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

    public String getParentSubjectName() {
        return parentSubjectName == null ? "" : parentSubjectName;
    }

    public void setParentSubjectName(String parentSubjectName) {
        this.parentSubjectName = parentSubjectName;
    }

    public String getFirstParentSubjectName() {
        return firstParentSubjectName == null ? "" : firstParentSubjectName;
    }

    public void setFirstParentSubjectName(String firstParentSubjectName) {
        this.firstParentSubjectName = firstParentSubjectName;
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

    public String getTopState() {
        return topState == null ? "" : topState;
    }

    public void setTopState(String topState) {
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

    public String getWorked() {
        // worked is plain text here; no helper turns it into a boolean the way isNecessary does
        // for necessary.
        return worked == null ? "" : worked;
    }

    public void setWorked(String worked) {
        this.worked = worked;
    }

    public int getTestPaperLogId() {
        // Returns 0 when no log id has been set.
        return testPaperLogId;
    }

    public void setTestPaperLogId(int testPaperLogId) {
        this.testPaperLogId = testPaperLogId;
    }

    public String getNecessary() {
        return necessary == null ? "" : necessary;
    }

    public void setNecessary(String necessary) {
        this.necessary = necessary;
    }

    public boolean isExpand() {
        // Accessor pair for the public isExpand field, named so JavaBeans-style tools see a
        // boolean property called expand.
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public ExamPaperType getPaperType() {
        // Returns null when no type has been set, with no fallback object, so callers must check
        // before calling getCode or getDescp on the result.
        return paperType;
    }

    public void setPaperType(ExamPaperType paperType) {
        this.paperType = paperType;
    }
}
