/*
 * Holds one record's fields as strings and ints and derives yes/no flags from string codes. The
 * flag methods read through the null-safe getters, so a missing code never throws and counts as
 * "not Y". isExam is the exception: it treats a missing mode as true. The class also implements
 * SelectDeleteListener with a selection flag that only setSelect writes and that no other field
 * affects. Int fields start at Java's default of 0, so an unset value looks the same as a real
 * zero.
 */
package com.ralvario.bean;

import android.text.TextUtils;

import com.ralvario.interfaces.SelectDeleteListener;

public class RecordDetailBean implements SelectDeleteListener {

    private int id;
    private String uid;
    private String realName;
    private int tcId;
    private String tcName;
    private String sectionCode;
    private String subjectCode;
    private int paperShitiType;
    private String startTime;
    private String endTime;
    private String paperScore;
    private String myScore;
    private String checkState;
    private String createTime;
    private String lastUptime;
    private String tccId;
    /**
     * restTime, duration and usedTime are kept separately, and none is computed from the others or
     * from startTime and endTime. usedTime is a string, while the other two are ints.
     */
    private int restTime;
    private String isEnd;
    private int duration;
    private String paperTypeName;
    private String paperTypeNameStr;
    private String paperTypeDescp;
    /**
     * checkStateName, subjectCodeName and paperShitiTypeName sit beside checkState, subjectCode
     * and paperShitiType, but nothing here maps a code to its name, so changing one leaves its
     * partner as it was.
     */
    private String checkStateName;
    private String subjectCodeName;
    private String paperShitiTypeName;
    private String model;
    private String paperOpenAnalysis;
    private String necessary;
    private String usedTime;
    /**
     * Selection state read and written through the SelectDeleteListener methods below; it starts
     * false.
     */
    private boolean isSelect;


    /**
     * TextUtils.isEmpty is true for null or length 0, and getModel already turns null into "", so
     * an unset or empty model yields true. Otherwise the match is exact and case-sensitive: "Exam"
     * yields true, but "exam" or "EXAM" yields false.
     */
    public boolean isExam() {
        return TextUtils.isEmpty(getModel())? true : getModel().equals("Exam");
    }

    /**
     * Only the exact string "Y" counts as ended; a null field reaches equals as "" and gives
     * false, and "y" also gives false.
     */
    public boolean isEnd() {
        return getIsEnd().equals("Y");
    }

    @Override
    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Same exact-"Y" rule as isEnd, applied to paperOpenAnalysis; null or any other value gives
     * false.
     */
    public boolean isOpenAnalysis() {
        return getPaperOpenAnalysis().equals("Y");
    }

    /**
     * Same exact-"Y" rule, applied to necessary.
     */
    public boolean isNecessary() {
        return getNecessary().equals("Y");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return uid==null? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRealName() {
        return realName==null? "" : realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public String getTcName() {
        return tcName==null? "" : tcName;
    }

    public void setTcName(String tcName) {
        this.tcName = tcName;
    }

    public String getSectionCode() {
        return sectionCode==null? "" : sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public String getSubjectCode() {
        return subjectCode==null? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public int getPaperShitiType() {
        return paperShitiType;
    }

    public void setPaperShitiType(int paperShitiType) {
        this.paperShitiType = paperShitiType;
    }

    public String getStartTime() {
        return startTime==null? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime==null? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPaperScore() {
        return paperScore==null? "" : paperScore;
    }

    public void setPaperScore(String paperScore) {
        this.paperScore = paperScore;
    }

    public String getMyScore() {
        return myScore==null? "" : myScore;
    }

    public void setMyScore(String myScore) {
        this.myScore = myScore;
    }

    public String getCheckState() {
        return checkState==null? "" : checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getCreateTime() {
        return createTime==null? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUptime() {
        return lastUptime==null? "" : lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }

    /**
     * tccId is held as a string while tcId is an int; this getter returns "" when it is unset.
     */
    public String getTccId() {
        return tccId==null? "" : tccId;
    }

    public void setTccId(String tccId) {
        this.tccId = tccId;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    /**
     * The "" fallback here is what lets isEnd call equals without its own null check.
     */
    public String getIsEnd() {
        return isEnd==null? "" : isEnd;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getPaperTypeName() {
        return paperTypeName==null? "" : paperTypeName;
    }

    public void setPaperTypeName(String paperTypeName) {
        this.paperTypeName = paperTypeName;
    }

    public String getPaperTypeNameStr() {
        return paperTypeNameStr==null? "" : paperTypeNameStr;
    }

    public void setPaperTypeNameStr(String paperTypeNameStr) {
        this.paperTypeNameStr = paperTypeNameStr;
    }

    public String getPaperTypeDescp() {
        return paperTypeDescp==null? "" : paperTypeDescp;
    }

    public void setPaperTypeDescp(String paperTypeDescp) {
        this.paperTypeDescp = paperTypeDescp;
    }

    public String getCheckStateName() {
        return checkStateName==null? "" : checkStateName;
    }

    public void setCheckStateName(String checkStateName) {
        this.checkStateName = checkStateName;
    }

    public String getSubjectCodeName() {
        return subjectCodeName==null? "" : subjectCodeName;
    }

    public void setSubjectCodeName(String subjectCodeName) {
        this.subjectCodeName = subjectCodeName;
    }

    public String getPaperShitiTypeName() {
        return paperShitiTypeName==null? "" : paperShitiTypeName;
    }

    public void setPaperShitiTypeName(String paperShitiTypeName) {
        this.paperShitiTypeName = paperShitiTypeName;
    }

    public String getUsedTime() {
        return usedTime==null? "" : usedTime;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    public String getModel() {
        return model==null? "" : model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPaperOpenAnalysis() {
        return paperOpenAnalysis==null? "" : paperOpenAnalysis;
    }

    public void setPaperOpenAnalysis(String paperOpenAnalysis) {
        this.paperOpenAnalysis = paperOpenAnalysis;
    }

    public String getNecessary() {
        return necessary==null? "" : necessary;
    }

    public void setNecessary(String necessary) {
        this.necessary = necessary;
    }
}
